package com.bravenor.ui.main

import dd.f_2
import app.signin.SignInStateFlow

internal suspend fun MainViewModel.observeSignInState(isRefresh: Boolean) {
    val singInStateFlow = SignInStateFlow(
        signInDependencies.tokenDao,
        signInDependencies,
    )

    // A new collector per call carries this call's refresh flag.
    f_2.f(singInStateFlow).collect(SignInStateCollector(isRefresh, this))
}
