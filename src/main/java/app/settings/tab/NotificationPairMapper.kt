/*
 * Reduces settings state to the newsletter row's (enabled, checked) pair.
 */
package app.settings.tab

object NotificationPairMapper : (SettingsTabState) -> Pair<Boolean, Boolean> {
    override fun invoke(state: SettingsTabState) = state.run {
        Pair(isNewsletterEnabled, isNewsletterChecked)
    }
}
