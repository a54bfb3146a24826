/*
 * Hosts the upload progress screen and blocks back navigation. It binds a progress layout and
 * connects the view model's state flow and action channel to observer objects. After that it
 * copies the navigation arguments into the view model and starts its user observation. Rendering
 * and action handling are done by StateObserverLambda and KycUploadActionHandler.
 */
package com.bravenor.ui.misalio.upload

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.bravenor.R
import app.ui.directions.viewModelFactory
import app.ui.binding2.ProgressPairBinding
import kotlinx.coroutines.launch
import kyc.upload.actions.KycUploadActionHandler
import kyc.upload.actions.KycUploadFragmentArgs
import kyc.upload.actions.KycUploadViewModel
import kyc.upload.actions.StateObserverLambda
import ui.util.launchStateObserver
import kyc.upload.actions.observeUser
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

class KycUploadFragment : Fragment(R.layout.fragment_progress_pair) {

    val args by navArgs<KycUploadFragmentArgs>()

    /**
     * The view model comes from viewModelFactory(this) and outlives view recreation, so the
     * assignments below run again on each onViewCreated.
     */
    val viewModel: KycUploadViewModel by viewModels { viewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Consume back presses so the user stays on this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }

        val binding = ProgressPairBinding.bind(view)

        launchStateObserver(viewModel.stateFlow, StateObserverLambda(0, binding, this))

        setUpActionChannelObserver()

        // The observers are already launched when the arguments are assigned. observeUser runs in
        // viewModelScope, not the view's scope, so each view creation launches another collection
        // that lasts as long as the view model.
        with(viewModel) {
            misaLioInfo = args.userInfo
            brisaRen = args.brisaRen
            document = args.document
            additionalDocument = args.additionalDocument
            viewModelScope.launch { observeUser() }
        }
    }

    private fun setUpActionChannelObserver() {
        // Each value emitted on actionChannel is passed to a KycUploadActionHandler that holds
        // this fragment.
        launchSharedFlowObserver(viewModel.actionChannel, KycUploadActionHandler(this))
    }

    companion object {}
}
