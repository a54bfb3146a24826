/*
 * Reads the form's visibility from top-level state and its toggle value from the nested options
 * object.
 */
package app.settings.tab

/**
 * Returns (isTelraNiaFormVisible, isToggleOn), in that order.
 */
object TogglePairSelector : Function1<SettingsTabState,Pair<Boolean,Boolean>>{
    override fun invoke(state: SettingsTabState): Pair<Boolean,Boolean> {
        val show = state.isTelraNiaFormVisible
        val isOn :Boolean = state.options.isTelraNiaFormOptionEnabled
        return Pair(show,isOn)
    }
}
