/*
 * Collects walletsState; each emission replaces the main carousel items and recomputes visibility
 * from the hidden use case.
 */
package app.selranex.ui

internal suspend fun SelraNexViewModel.observeMainCarousel() {
    observeSelraNexCarouselItemsUseCase.dashboardNotificationsContainer.walletsState.collect { carouselItems ->
        setState {
            copy(
                isMainCarouselVisible = isMainCarouselHiddenUseCase().not(),
                mainCarouselItems = carouselItems
            )
        }
    }
}
