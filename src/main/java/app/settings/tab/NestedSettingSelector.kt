/*
 * Extracts the nested-setting flag from the settings tab options.
 */
package app.settings.tab

object NestedSettingSelector: Function1<SettingsTabState,Boolean>{
    override fun invoke(state: SettingsTabState): Boolean {
        return state.options.isNestedSettingEnabled
    }

}
