/*
 * Renders a failed document upload onto the progress form. The file name becomes the title, the
 * exception becomes a formatted message, and both buttons get listeners that carry the document
 * number. A pair whose failure data is null changes nothing, so the previous texts and listeners
 * stay in place.
 */
package com.bravenor.ui.register.brisaren.upload

import quadaza.ModeClickListener
import quadaza.NextDocumentClickListener
import com.bravenor.ui.register.brisaren.upload.QuadaZaState.FailedDocumentData
import app.ui.binding2.FormProgressBinding
import kotlinx.coroutines.flow.FlowCollector
import ui.util.AppFormatters

internal class UploadStateCollector(
    private val fragment: QuadaZaFragment,
    private val binding: FormProgressBinding,
) : FlowCollector<Pair<FailedDocumentData?, Int?>> {

    override suspend fun emit(value: Pair<FailedDocumentData?, Int?>) {
        val (failedDocumentData, documentNr) = value
        if (failedDocumentData != null) {
            binding.titleText.text = failedDocumentData.fileName
            binding.messageText.text = AppFormatters.throwableMessage(
                context = fragment.context,
                e = failedDocumentData.e,
                isForAgreementStep = false,
            )
            // documentNr may be null here, and it is passed to both listeners unchanged.
            binding.negativeButton.setOnClickListener(NextDocumentClickListener(fragment, documentNr))
            binding.positiveButton.setOnClickListener(ModeClickListener(0, fragment, documentNr))
        }
    }
}
