/*
 * A bottom sheet that asks whether to trust the device and leaves every decision to
 * TrustDeviceViewModel. Checkbox, OK and cancel clicks are forwarded to the view model. The
 * checkbox is redrawn from the view model's state flow, and one-off actions from its action
 * channel are handled by a TrustDeviceEventHandler built with this dialog.
 */
package com.bravenor.ui.twofactorauthlogin.trustdevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravenor.R
import databinding.DialogTrustedDeviceBinding
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import trustdevice.TrustDeviceEventHandler
import trustdevice.TrustDeviceViewModel
import app.ui.directions.viewModelFactory

class TrustDeviceDialog : BottomSheetDialogFragment() {

    val viewModel: TrustDeviceViewModel by viewModels { viewModelFactory(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_trusted_device, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Swiping, back presses and taps outside the sheet cannot close it.
        val dialog = dialog as BottomSheetDialog
        dialog.behavior.isDraggable = false
        dialog.setCancelable(false)

        val binding = DialogTrustedDeviceBinding.bind(view)

        binding.checkbox.setOnClickListener {
            viewModel.onTrustDeviceChecked(it)
        }
        binding.okBtn.setOnClickListener {
            viewModel.onConfirmAction()
        }
        binding.cancelBtn.setOnClickListener {
            viewModel.onCancelAction()
        }

        // Each state emission resets the checkbox, so what it shows is the view model's
        // trustDevice value and not just the last tap.
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            binding.checkbox.setChecked(state.trustDevice)
        }
        launchSharedFlowObserver(viewModel.actionChannel, TrustDeviceEventHandler(this))
    }

    companion object {}
}
