/*
 * Reads the nullable BrisaRenTimerState from a DashboardState.
 */
package app.dashboard.viewmodel


internal object TimerStateGetter : Function1<DashboardState, BrisaRenTimerState?> {
    override fun invoke(state: DashboardState) = state.timerState
}
