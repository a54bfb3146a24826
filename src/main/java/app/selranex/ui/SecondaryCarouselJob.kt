/*
 * Collects transactionsState; each emission replaces the secondary carousel items and recomputes
 * visibility from the secondary hidden use case.
 */
package app.selranex.ui

internal suspend fun SelraNexViewModel.observeSecondaryCarousel() {
    observeSecondaryCarouselItemsUseCase.dashboardNotificationsContainer.transactionsState.collect { carouselItems ->
        setState {
            copy(
                isSecondaryCarouselVisible = isSecondaryCarouselHiddenUseCase().not(),
                secondaryCarouselItems = carouselItems
            )
        }
    }
}
