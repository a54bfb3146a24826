package app.dashboard.viewmodel

/**
 * Reducer that copies the state with the BrisaRen timer marked as finished.
 */
object ShowFlagReducer : (DashboardState) -> DashboardState {
    override fun invoke(state: DashboardState): DashboardState {
        return state.copy(isBrisaRenTimerFinished = true)
    }
}
