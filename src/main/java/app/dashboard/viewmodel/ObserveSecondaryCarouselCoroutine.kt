package app.dashboard.viewmodel

internal suspend fun DashboardViewModel.observeSecondaryCarouselCoroutine() {
    // Visibility is checked again on every emission, like the main carousel.
    observeSecondaryCarouselItemsUseCase.container.secondaryCarouselItems.collect { items ->
        setState {
            copy(
                isSecondaryCarouselVisible = !isSecondaryCarouselHiddenUseCase(),
                secondaryCarouselItems = items
            )
        }
    }
}
