package app.dashboard.viewmodel

/**
 * Reducer that sets the in-progress flag to the value given at construction.
 */
class SetEnabledReducer(private val enabled: Boolean) : (DashboardState) -> DashboardState {
    override fun invoke(state: DashboardState): DashboardState {
        return state.copy(isInProgress = enabled)
    }
}
