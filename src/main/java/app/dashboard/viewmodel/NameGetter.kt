/*
 * Reads the nullable name field from a DashboardState.
 */
package app.dashboard.viewmodel


internal object NameGetter : Function1<DashboardState, String?> {
    override fun invoke(state: DashboardState) = state.name
}
