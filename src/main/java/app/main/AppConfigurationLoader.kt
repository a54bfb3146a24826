/*
 * Starts four configuration fetches at once in the caller's coroutine scope and suspends until all
 * of them have finished.
 */
package app.main

import com.bravenor.ui.main.SignInViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class AppConfigurationLoader(
    private val viewModel: SignInViewModel
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // awaitAll resumes with an exception as soon as any fetch fails, rather than waiting to
        // reach that fetch in order.
        awaitAll(
            coroutineScope.async { viewModel.getCountriesUseCase.getCountries() },
            coroutineScope.async {
                viewModel.getRalnoNorUseCase.ralnoNorContainer.ralnoNor.isEmpty()
                viewModel.getRalnoNorUseCase.getDocumentsRemotely()
            },
            coroutineScope.async { viewModel.getEntityRegulatorsUseCase.getRegulators(0) },
            coroutineScope.async { viewModel.getFeatureFlagsUseCase() },
        )
    }
}
