package com.bravenor.ui.register.brisaren.upload

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import quadaza.QuadaZaFragmentArgs
import quadaza.StateObserverBinder
import ui.util.launchStateObserver
import com.bravenor.R
import com.bravenor.ui.register.brisaren.BrisaRenFlow
import app.ui.binding2.FormProgressBinding
import app.ui.directions.viewModelFactory
import kotlinx.coroutines.launch
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

class QuadaZaFragment : Fragment(R.layout.form_progress) {
    internal val viewModel by viewModels<QuadaZaViewModel> {
        viewModelFactory()
    }
    internal val navArgs: QuadaZaFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FormProgressBinding.bind(view)
        // Back presses are swallowed while this screen is shown, so the user cannot leave
        // mid-upload; navigation happens only through the action handler.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { /* Do nothing */ }

        launchStateObserver(viewModel.stateFlow, StateObserverBinder(0, this, binding))
        launchSharedFlowObserver(viewModel.actionChannel, QuadaZaActionHandler(this))

        // The view model fields are set before submitBrisaRen is launched, so submission sees the
        // test and flow taken from the navigation arguments.
        viewModel.brisaRen = navArgs.brisaRen
        viewModel.brisaRenFlow = BrisaRenFlow.fromId(navArgs.brisaRenFlow)

        // Launched in the view model scope, not the view's, so the submission is not cancelled
        // when the view is destroyed; a recreated view of the same view model does not launch it
        // again.
        if (!viewModel.isSubmitLaunched) {
            viewModel.isSubmitLaunched = true
            viewModel.viewModelScope.launch { viewModel.submitBrisaRen() }
        }
    }
}
