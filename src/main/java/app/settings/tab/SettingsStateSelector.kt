/*
 * Returns the whole options object from settings tab state.
 */
package app.settings.tab

object SettingsStateSelector: Function1<SettingsTabState,MyProfileOptions>{
    override fun invoke(state: SettingsTabState): MyProfileOptions {
        return state.options
    }
}
