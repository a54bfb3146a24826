/*
 * Reads the nullable isInProgress flag from a DashboardState.
 */
package app.dashboard.viewmodel


internal object InProgressGetter : Function1<DashboardState, Boolean?> {
    override fun invoke(state: DashboardState) = state.isInProgress
}
