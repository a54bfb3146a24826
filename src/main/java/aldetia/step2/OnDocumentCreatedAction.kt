/*
 * Attaches a created document's front as proof of payment; a null document or null front is
 * ignored.
 */
package aldetia.step2

import com.bravenor.domain.model.document.Document

class OnDocumentCreatedAction(
    private val document: Document?,
    private val viewModel: PaTransferStep2ViewModel,
) {
    suspend operator fun invoke() {
        document?.front?.let { viewModel.attachProofOfPayment(it) }
    }
}
