/*
 * Groups main carousel visibility, its items and the isUserActive flag into one Triple.
 */
package app.dashboard.viewmodel


internal object MainCarouselClassifier : Function1<DashboardState, Any> {
    override fun invoke(state: DashboardState) = Triple(
        state.isMainCarouselVisible,
        state.mainCarouselItems,
        state.isUserActive
    )
}
