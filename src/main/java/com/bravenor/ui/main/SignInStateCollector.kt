package com.bravenor.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.model.SignInState

internal class SignInStateCollector(
    private val isRefresh: Boolean,
    private val viewModel: MainViewModel,
) : FlowCollector<SignInState> {

    override suspend fun emit(value: SignInState) {
        when (value) {
            // During a refresh a signed-out state is ignored rather than signing the user out.
            SignInState.NotSignedIn -> if (!isRefresh) viewModel.viewModelScope.launch { viewModel.handleUserSignedOut() }
            SignInState.NeedToSignIn -> viewModel.showError(retry = true)
            SignInState.BiometricLogin -> {
                viewModel.sendAction(NavigationEvent.ShowBiometricLoginPrompt)
                // The overlay stays visible while the biometric prompt is shown.
                viewModel.setState { it.copy(isOverlayVisible = true) }
            }
            // Sign-in handling is launched so collection of later states is not blocked.
            SignInState.SignedIn -> viewModel.viewModelScope.launch { viewModel.handleUserSignedIn() }
        }
    }
}
