package app.dashboard.viewmodel

/**
 * Reducer that copies the state with the in-progress flag set to true.
 */
object ShowOtherFlagReducer : (DashboardState) -> DashboardState {
    override fun invoke(state: DashboardState): DashboardState {
        return state.copy(isInProgress = true)
    }
}
