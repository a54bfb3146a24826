/*
 * Enables the newsletter toggle and checks it from the user's subscription, unchecked when no
 * user.
 */
package app.settings.tab

internal fun SettingsTabViewModel.loadNewsletterSubscription() {
    val isSubscribed = user?.isNewsletterSubscribed ?: false
    setState { copy(isNewsletterEnabled = true, isNewsletterChecked = isSubscribed) }
}
