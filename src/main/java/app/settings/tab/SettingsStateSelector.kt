package app.settings.tab

/**
 * Returns the options part of the state unchanged.
 */
object SettingsStateSelector: Function1<SettingsTabState,NotificationSettings>{
    override fun invoke(state: SettingsTabState): NotificationSettings {
        return state.options
    }
}
