package app.dashboard.viewmodel

import kotlin.jvm.functions.Function1

internal object NameGetter : Function1<DashboardState, String?> {
    /**
     * Selects the name from the dashboard state for a flow.
     */
    override fun invoke(state: DashboardState) = state.name
}
