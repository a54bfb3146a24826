package app.main

import com.bravenor.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class AppConfigurationLoader(
    private val viewModel: MainViewModel
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // All four loads start together and awaitAll suspends until every one finishes; if any
        // throws, awaitAll rethrows that failure.
        awaitAll(
            coroutineScope.async { viewModel.getCountries.getCountries() },
            coroutineScope.async {
                // The result of this emptiness check is discarded, so documents are fetched
                // remotely every time.
                viewModel.getRalnoNor.ralnoNorContainer.documents.isEmpty()
                viewModel.getRalnoNor.getDocumentsRemotely()
            },
            coroutineScope.async { viewModel.getEntityRegulators.getRegulators(0) },
            coroutineScope.async { viewModel.featureFlags() },
        )
    }
}
