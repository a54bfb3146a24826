/*
 * Passes each distinct user emission to the shared profile name updater, and suspends while the
 * user flow keeps emitting.
 */
package app.main

import app.dateformat.ProfileNameUpdater
import com.bravenor.ui.main.SignInViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

internal class DateFormatObserver(
    private val viewModel: SignInViewModel
) {
    suspend operator fun invoke() =
        viewModel.dateFormatUpdaterUseCase.observeUserUseCase.create()
            .distinctUntilChanged()
            .collect(ProfileNameUpdater.instance)
}
