/*
 * Suspend step that loads the user if none is cached, then fetches documents remotely. On success
 * with a user, it builds the lead and client document lists for the user's legal entity and
 * country. It then looks up the first document whose version matches that entity. A failed fetch
 * sends an error effect instead.
 */
package app.payment.details

import app.usecase2.UseCase
import com.bravenor.common.LegalEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class RalnoNorFetch(private val viewModel: PaymentDetailsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike the payment data fetch, a user that is still null does not stop the remote
        // request.
        if (viewModel.user == null) {
            viewModel.user = viewModel.observeUserUseCase.create().first()
        }

        val ralnoNorUseCase = viewModel.getRalnoNorUseCase
        ralnoNorUseCase.ralnoNorContainer.ralnoNor.isEmpty()
        when (val result = ralnoNorUseCase.getDocumentsRemotely()) {
            is UseCase.Result.Success -> {
                val user = viewModel.user
                // Without a user, a successful fetch leaves everything unchanged.
                if (user != null) {
                    val address = user.address
                    val country = address.country
                    val legalEntity = user.legalEntity
                    val leadDocuments = viewModel.filterRalnoNorUseCase.buildItems(legalEntity.id, country, "lead")
                    val clientDocuments = viewModel.filterRalnoNorUseCase.buildItems(legalEntity.id, address.country, "client")
                    // Lead documents come before client documents, and entries with a null or
                    // blank URL are dropped.
                    val documents = (leadDocuments.items + clientDocuments.items).filter { !it.url.isNullOrBlank() }
                    // The looked-up document URL is not used further.
                    when (legalEntity) {
                        // The UK entity looks for a UK version; every other entity looks for a
                        // global version.
                        LegalEntity.UK -> documents.firstOrNull { it.ukVersion != null }?.url
                        else -> documents.firstOrNull { it.globalVersion != null }?.url
                    }
                }
            }
            is UseCase.Result.Error -> {
                viewModel.sendAction(PaymentEffect.ShowError(result.exception))
            }
        }
    }
}
