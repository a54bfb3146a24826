/*
 * Shows the document intro screen and turns each input into a UiAction for DocumentIntroViewModel:
 * the first button sends UploadDocumentClicked, the second sends SkipDocumentClicked, and the
 * system back press sends BackClicked. Results come back on two paths. stateFlow sets the first
 * button's text and the second button's visibility, and one-off events on actionChannel go to
 * DocumentIntroEffectHandler. Answers from the dialog sheets come back as fragment results under
 * two keys, and each key is handled by its own listener class.
 */
package com.bravenor.ui.register.document.intro

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding2.DocumentIntroBinding
import app.ui.directions.viewModelFactory
import com.bravenor.R
import document.intro.DocumentIntroEffectHandler
import document.intro.DocumentIntroViewModel
import document.intro.DocumentResultListener
import document.intro.SkipDialogResultListener
import document.intro.UiAction
import androidx.fragment.app.setFragmentResultListener
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

class DocumentIntroFragment : Fragment(R.layout.document_intro) {

    internal val viewModel: DocumentIntroViewModel by viewModels { viewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(DocumentIntroBinding.bind(view)) {
            firstButton.setOnClickListener {
                viewModel.handleAction(UiAction.UploadDocumentClicked)
            }
            secondButton.setOnClickListener {
                viewModel.handleAction(UiAction.SkipDocumentClicked)
            }

            // The callback is tied to viewLifecycleOwner, so it is dropped along with the view.
            // While it is enabled, it replaces the default back navigation and leaves the outcome
            // to the view model.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                viewModel.handleAction(UiAction.BackClicked)
            }

            launchStateFlowObserver(viewModel.stateFlow) { state ->
                firstButton.setText(state.primaryButtonResId)
                secondButton.isVisible = state.isSecondaryButtonVisible
            }
            launchSharedFlowObserver(viewModel.actionChannel, DocumentIntroEffectHandler(this@DocumentIntroFragment))

            // The sheets answer under the key of the button tapped; the request code in the answer
            // tells the skip sheet from the leave one.
            setFragmentResultListener("rq_key_on_primary_btn_clicked", SkipDialogResultListener(this@DocumentIntroFragment))
            setFragmentResultListener("rq_key_on_secondary_btn_clicked", DocumentResultListener(this@DocumentIntroFragment))
        }
    }

    companion object {}
}
