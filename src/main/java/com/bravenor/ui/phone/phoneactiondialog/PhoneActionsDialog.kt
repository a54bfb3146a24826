/*
 * Shows a bottom sheet of actions for one phone number taken from the navigation args. On view
 * creation it wires the three rows to click listeners and attaches a state observer and an action
 * observer to the view model. It then stores the number in the view model and pushes a state built
 * from that number. showRequestDialog is the path to an alert dialog, and a fragment result
 * listener is registered for the primary-button key.
 */
package com.bravenor.ui.phone.phoneactiondialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravenor.domain.model.user.UserPhoneNumber
import app.ui.directions.DialogDirections
import app.ui.directions.viewModelFactory
import app.ui.binding2.BottomSheetBinding
import app.ui.click.PhoneActionsDialogArgs
import app.ui.click.PhoneActionsDialogStateMapper
import app.ui.click.PhoneActionsDialogViewModel
import app.ui.click.PhoneResultListener
import app.ui.click.PhoneActionResultHandler
import phoneactions.RemovePhoneClickListener
import phoneactions.SetPreferredClickListener
import app.ui.click.StateLaunchHandler
import phoneactions.VerifyPhoneClickListener
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver
import ui.util.navigateWhenResumed

class PhoneActionsDialog : BottomSheetDialogFragment() {
    private val args: PhoneActionsDialogArgs by navArgs()
    /**
     * The view model is scoped to this fragment, so it survives view recreation while the fragment
     * lives.
     */
    internal val viewModel: PhoneActionsDialogViewModel by viewModels { viewModelFactory(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(2131493013, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = BottomSheetBinding.bind(view)

        // Fragment results posted under this key reach PhoneResultListener only while this
        // fragment is at least started.
        setFragmentResultListener("rq_key_on_primary_btn_clicked", PhoneResultListener(this))

        // Rows as StateLaunchHandler binds them: rowOne delete, rowTwo primary, rowThree verify.
        binding.rowThree.setOnClickListener(VerifyPhoneClickListener(0, this))
        binding.rowTwo.setOnClickListener(SetPreferredClickListener(0, this))
        binding.rowOne.setOnClickListener(RemovePhoneClickListener(0, this))

        // Each state emission builds a new StateLaunchHandler over the current binding and applies
        // it.
        launchStateObserver(viewModel.stateFlow) { StateLaunchHandler(0, binding, this@PhoneActionsDialog)(this) }

        launchSharedFlowObserver(viewModel.actionChannel, PhoneActionResultHandler(this))

        val phoneNumber = args.phoneNumber
        // This is reassigned on every view creation, so a recreated view sets it again from the
        // args.
        viewModel.phoneNumber = phoneNumber
        // Verification is offered only for numbers that need it and aren't verified yet
        val shouldVerify = phoneNumber.shouldVerify &&
            phoneNumber.verification !is UserPhoneNumber.Verification.Verified
        // Example: a number with shouldVerify true but already Verified gives false, so the mapper
        // receives false.
        viewModel.setState(PhoneActionsDialogStateMapper(phoneNumber, shouldVerify))
    }

    fun showRequestDialog(
        rqKey: String,
        titleRes: Int
    ) {
        val title = getString(titleRes)
        // The title is resolved to text here, while the later two ids are passed on as raw
        // resource ids.
        val action = DialogDirections.alertDialog(
            rqKey,
            title,
            null,
            null,
            2131952216,
            2131952215,
            true,
            null
        )
        navigateWhenResumed(action)
    }

    companion object {}
}
