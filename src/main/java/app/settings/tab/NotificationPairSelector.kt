/*
 * Pairs campaign visibility (first) with whether the campaign option is enabled in options
 * (second), both read from settings tab state.
 */
package app.settings.tab

object NotificationPairSelector: Function1<SettingsTabState,Pair<Boolean,Boolean>>{
    override fun invoke(state: SettingsTabState): Pair<Boolean, Boolean> {
        val showMaterial = state.isCampaignVisible
        val isNotificationsEnabled: Boolean = state.options.isCampaignOptionEnabled
        return Pair(showMaterial,isNotificationsEnabled)
    }
}
