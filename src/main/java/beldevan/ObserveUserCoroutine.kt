package beldevan

internal suspend fun observeUser(viewModel: BeldeVanViewModel) {
    // Refreshes first so the flow emits current data.
    viewModel.refreshUserUseCase()
    // collect never returns while the flow is active, so nothing should follow it.
    viewModel.observeUserUseCase.create().collect {
        viewModel.tmpUser = it
    }
}
