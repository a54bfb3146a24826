/*
 * Builds a sign-in state flow from the use case and its token store, then hands each distinct
 * state to SignInStateCollector, suspending while collecting.
 */
package com.bravenor.ui.main

import kotlinx.coroutines.flow.distinctUntilChanged
import app.signin.SignInStateFlow

internal suspend fun SignInViewModel.observeSignInState(isRefresh: Boolean) {
    val singInStateFlow = SignInStateFlow(
        observeSignInStateUseCase.tokenDao,
        observeSignInStateUseCase,
    )

    singInStateFlow.distinctUntilChanged().collect(SignInStateCollector(isRefresh, this))
}
