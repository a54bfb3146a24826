/*
 * Bottom sheet that shows an HTML title above a confirm and a cancel button, backed by a view
 * model scoped to this fragment and built by the factory from ActivityFinder. Confirm sends
 * GoToEmail to the view model and closes the sheet, while cancel only closes it. Once the view
 * exists, two view-model flows are observed: actions go to a DialogAndActionCallbackLambda holding
 * this fragment, and the DownloadFinish effect dismisses the sheet.
 */
package com.bravenor.ui.settings.telrania.downloadPdfDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravenor.R
import app.cybero.DialogAndActionCallbackLambda
import app.ui.directions.ActivityFinder
import app.ui.binding2.ButtonPairBinding
import ui.util.launchSharedFlowObserver
import w8benpdf.DownloadTelraNiaPdfAction
import w8benpdf.DownloadTelraNiaPdfEffect
import w8benpdf.DownloadTelraNiaPdfViewModel

class DownloadTelraNiaPdfSheetDialog : BottomSheetDialogFragment() {

    internal val viewModel: DownloadTelraNiaPdfViewModel by viewModels { ActivityFinder.viewModelFactory(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the dialog adds the returned root to its own container.
        val binding = ButtonPairBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding is rebound from the view here instead of being kept in a field.
        val binding = ButtonPairBinding.bind(view)
        // Flag 0 is the legacy parsing mode, and the null image getter and tag handler leave
        // images and unknown tags without custom handling.
        binding.title.text = HtmlCompat.fromHtml(getString(R.string.telrania_download_title_html), 0, null, null)
        binding.confirmButton.setOnClickListener {
            viewModel.action(DownloadTelraNiaPdfAction.GoToEmail)
            dismiss()
        }
        binding.cancelButton.setOnClickListener { dismiss() }

        // Opening the web is asked of the screen that opened the sheet (rq_key_open_web).
        launchSharedFlowObserver(viewModel.actionChannel, DialogAndActionCallbackLambda(4, this)::invoke)
        launchSharedFlowObserver(viewModel.effectChannel) { effect ->
            when (effect) {
                DownloadTelraNiaPdfEffect.DownloadFinish -> dismiss()
            }
        }
    }

    companion object {}
}
