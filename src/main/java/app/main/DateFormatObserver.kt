package app.main

import app.dateformat.ProfileNameUpdater
import com.bravenor.ui.main.MainViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

class DateFormatObserver(
    private val viewModel: MainViewModel
) {
    /**
     * Suspends for as long as the flow emits; consecutive equal values reach ProfileNameUpdater
     * only once.
     */
    suspend operator fun invoke() =
        viewModel.dateFormatUpdater.observeUserUseCase()
            .distinctUntilChanged()
            .collect(ProfileNameUpdater)
}
