package app.dashboard.viewmodel

suspend fun DashboardViewModel.observeMainCarouselCoroutine() {
    // Visibility is checked again on every emission, so a hidden setting takes effect on the next
    // list.
    observeDashboardCarouselItemsUseCase.container.carouselItems.collect { items ->
        setState {
            it.copy(
                isMainCarouselVisible = !isMainCarouselHiddenUseCase(),
                mainCarouselItems = items
            )
        }
    }
}
