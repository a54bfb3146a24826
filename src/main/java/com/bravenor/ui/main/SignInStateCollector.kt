/*
 * Turns each sign-in state into a navigation step. Signed-in and signed-out continuations run in
 * new view model coroutines, while token refresh failure and the biometric prompt are handled at
 * once.
 */
package com.bravenor.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.model.SignInState
import app.main.UserSignedInContinuation
import app.main.UserSignedOutContinuation

internal class SignInStateCollector(
    private val isRefresh: Boolean,
    private val viewModel: SignInViewModel,
) : FlowCollector<SignInState> {

    override suspend fun emit(value: SignInState) {
        when (value) {
            // During a refresh, a plain sign-out is ignored. emit returns without waiting for the
            // launched continuation.
            SignInState.SIGNED_OUT -> if (!isRefresh) viewModel.viewModelScope.launch { UserSignedOutContinuation(viewModel)(this) }
            SignInState.SIGNED_OUT_TOKEN_REFRESH_FAILED -> viewModel.showError(isTokenRefreshFailed = true)
            SignInState.NEEDS_BIOMETRIC -> {
                viewModel.sendAction(NavigationEvent.ShowBiometricLoginPrompt)
                viewModel.setState { copy(isOverlayVisible = true) }
            }
            // This is not gated by isRefresh, so a refresh that finds the user signed in reruns
            // the signed-in path.
            SignInState.SIGNED_IN -> viewModel.viewModelScope.launch { UserSignedInContinuation(viewModel)(this) }
        }
    }
}
