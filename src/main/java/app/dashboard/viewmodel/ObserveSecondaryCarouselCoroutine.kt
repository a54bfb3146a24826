package app.dashboard.viewmodel

suspend fun DashboardViewModel.observeSecondaryCarouselCoroutine() {
    // Visibility is checked again on every emission, like the main carousel.
    observeSecondaryCarouselItemsUseCase.container.secondaryCarouselItems.collect { items ->
        setState {
            it.copy(
                isSecondaryCarouselVisible = !isSecondaryCarouselHiddenUseCase(),
                secondaryCarouselItems = items
            )
        }
    }
}
