package app.settings.tab

private fun SettingsTabViewModel.loadNewsletterSubscription() {
    // A missing user is treated as not subscribed; the checked flag is set either way.
    val isSubscribed = user?.isNewsletterSubscribed ?: false
    setState { copy(isNewsletterChecked = true, isNewsletterSubscribed = isSubscribed) }
}
