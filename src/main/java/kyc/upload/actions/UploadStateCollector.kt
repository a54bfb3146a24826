/*
 * Renders a failed document's name and error message into a progress binding. It also wires the
 * binding's two buttons to retry or remove that document through the fragment's view model.
 */
package kyc.upload.actions

import app.ui.binding2.ProgressPairBinding
import com.bravenor.ui.misalio.upload.KycUploadFragment
import com.bravenor.ui.register.brisaren.upload.QuadaZaState.FailedDocumentData
import kotlinx.coroutines.flow.FlowCollector
import ui.util.AppFormatters

class UploadStateCollector<T>(
    private val fragment: KycUploadFragment,
    private val binding: ProgressPairBinding
) : FlowCollector<T> {

    @Suppress("ContentAwareColorRepositoryUsage")
    override suspend fun emit(value: T) {

        val failedDocumentData: FailedDocumentData?
        val noOfFailureDocuments: Int?

        (value as Pair<FailedDocumentData?, Int?>).run {
            failedDocumentData = first
            noOfFailureDocuments = second
        }

        // A null failure leaves the binding's texts and click listeners as they were.
        if (failedDocumentData != null) {
            binding.titleText.text = failedDocumentData.fileName
            binding.subtitleText.text = AppFormatters.throwableMessage(
                context = fragment.requireContext(),
                e = failedDocumentData.e,
                isForAgreementStep = false,
            )
            binding.primaryButton.setOnClickListener {
                fragment.viewModel.onRetryalClicked(noOfFailureDocuments)
            }
            binding.secondaryButton.setOnClickListener {
                fragment.viewModel.onRemoveFailedDocument(noOfFailureDocuments)
            }
        }
    }
}
