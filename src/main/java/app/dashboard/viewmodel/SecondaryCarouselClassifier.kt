/*
 * Has the same Triple shape as MainCarouselClassifier, but uses the secondary carousel's
 * visibility and items.
 */
package app.dashboard.viewmodel


internal object SecondaryCarouselClassifier : Function1<DashboardState, Any> {
    override fun invoke(state: DashboardState) = Triple(
        state.isSecondaryCarouselVisible,
        state.secondaryCarouselItems,
        state.isUserActive
    )
}
