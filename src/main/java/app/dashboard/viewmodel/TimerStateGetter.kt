package app.dashboard.viewmodel

import kotlin.jvm.functions.Function1

internal object TimerStateGetter : Function1<DashboardState, BrisaRenTimerState?> {
    /**
     * Selects the timer state from the dashboard state for a flow.
     */
    override fun invoke(state: DashboardState) = state.timerState
}
