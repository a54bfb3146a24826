/*
 * Reads the ralnoNor document item list out of settings tab state.
 */
package app.settings.tab

import app.ralnonor.DocumentItem

object ErrorMessageSelector : Function1<SettingsTabState, List<DocumentItem>> {
    override fun invoke(state: SettingsTabState) = state.ralnoNor
}
