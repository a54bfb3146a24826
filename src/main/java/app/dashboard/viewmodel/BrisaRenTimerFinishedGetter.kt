/*
 * Reads the nullable isBrisaRenTimerFinished flag from a DashboardState.
 */
package app.dashboard.viewmodel


internal object BrisaRenTimerFinishedGetter : Function1<DashboardState, Boolean?> {
    override fun invoke(state: DashboardState) = state.isBrisaRenTimerFinished
}
