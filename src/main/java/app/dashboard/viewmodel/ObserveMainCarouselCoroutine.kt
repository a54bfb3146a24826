package app.dashboard.viewmodel

/**
 * For each wallets-state emission, stores the items as the main carousel items and sets visibility
 * to the opposite of the hidden use case's answer.
 */
internal suspend fun DashboardViewModel.observeMainCarouselCoroutine() {
    observeDashboardCarouselItemsUseCase.dashboardNotificationsContainer.walletsState.collect { items ->
        setState {
            copy(
                isMainCarouselVisible = !isMainCarouselHiddenUseCase(),
                mainCarouselItems = items
            )
        }
    }
}
