/*
 * State reducer that stores the given days, hours, minutes and seconds as the timer state and
 * marks the timer as not finished.
 */
package app.dashboard.viewmodel

class BrisaRenTimerStateUpdate(
    private val days: Long,
    private val hours: Long,
    private val minutes: Long,
    private val seconds: Long
) : (DashboardState) -> (DashboardState) {
    override fun invoke(state: DashboardState): DashboardState {
        return state.copy(
            timerState = BrisaRenTimerState(days, hours, minutes, seconds),
            isBrisaRenTimerFinished = false,
        )
    }
}
