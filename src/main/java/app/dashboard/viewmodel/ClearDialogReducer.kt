/*
 * Reducer that returns a copy of the dashboard state with the secondary carousel hidden.
 */
package app.dashboard.viewmodel

object ClearDialogReducer : (DashboardState) -> DashboardState {
    override fun invoke(state: DashboardState): DashboardState {
        return state.copy(isSecondaryCarouselVisible = false)
    }
}
