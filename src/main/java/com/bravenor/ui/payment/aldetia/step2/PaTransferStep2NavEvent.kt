/*
 * Three cases name where step 2 can lead: step 3 with the built transfer item, adding a document
 * of a category for an optional country, or a skip dialog with its request code, texts and button
 * resource.
 */
package com.bravenor.ui.payment.aldetia.step2

import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.pa.PaTransferTransactionItem

/**
 * Navigation events of step 2, sent once through the view model's navEventsChannel.
 */
sealed class PaTransferStep2NavEvent {
    data class Step3(val paTransferTransactionItem: PaTransferTransactionItem) : PaTransferStep2NavEvent()

    data class AddAction(
        val documentCategory: DocumentCategory,
        val countryId: String?,
        val countryName: String?,
    ) : PaTransferStep2NavEvent()

    data class Skip(
        val requestCode: String,
        val title: String,
        val message: String?,
        val primaryButtonRes: Int,
    ) : PaTransferStep2NavEvent()
}
