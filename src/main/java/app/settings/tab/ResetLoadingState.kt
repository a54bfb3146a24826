/*
 * Reducer that clears the in-progress flag after a load finishes or fails.
 */
package app.settings.tab

internal object ResetLoadingState : (SettingsTabState) -> SettingsTabState {

    override fun invoke(state: SettingsTabState) = state.copy(isInProgress = false)
}
