/*
 * Changes the newsletter subscription by showing the requested value at once and reverting it if
 * the call fails.
 */
package app.settings.tab

import app.usecase2.UseCase
import kotlinx.coroutines.delay

suspend fun SettingsTabViewModel.setNewsletterSubscription(enable: Boolean) {

    // Disabling the switch first stops repeated taps while the request is in flight.
    setState { copy(isNewsletterEnabled = false, isNewsletterChecked = enable) }
    when (val result = setNewsletterSubscriptionUseCase(enable)) {
        is UseCase.Result.Success -> {
            // After a success, the switch stays locked for 5000 ms before the final step
            // re-enables it.
            delay(5000)
        }

        is UseCase.Result.Error -> {
            setState { copy(isNewsletterChecked = !enable) }
            sendAction(SettingsAction.ShowError(result.exception))
        }
    }
    setState { copy(isNewsletterEnabled = true) }
}
