/*
 * Reducer that returns a copy of the dashboard state with the main carousel hidden.
 */
package app.dashboard.viewmodel

object ClearPendingReducer : (DashboardState) -> DashboardState {
    override fun invoke(state: DashboardState): DashboardState {
        return state.copy(isMainCarouselVisible = false)
    }
}
