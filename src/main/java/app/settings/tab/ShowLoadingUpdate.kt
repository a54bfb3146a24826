/*
 * A state reducer that returns a copy of the state with isInProgress set to true.
 */
package app.settings.tab

object ShowLoadingUpdate : Function1<SettingsTabState, SettingsTabState> {
    override fun invoke(p1:SettingsTabState): SettingsTabState {
        return p1.copy(isInProgress = true)
    }
}
