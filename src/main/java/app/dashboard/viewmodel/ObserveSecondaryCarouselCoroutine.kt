package app.dashboard.viewmodel

/**
 * For each transactions-state emission, stores the items as the secondary carousel items and sets
 * visibility to the opposite of the hidden use case's answer.
 */
internal suspend fun DashboardViewModel.observeSecondaryCarouselCoroutine() {
    observeSecondaryCarouselItemsUseCase.dashboardNotificationsContainer.transactionsState.collect { items ->
        setState {
            copy(
                isSecondaryCarouselVisible = !isSecondaryCarouselHiddenUseCase(),
                secondaryCarouselItems = items
            )
        }
    }
}
