/*
 * Holds the immutable UI state of step two, with every field defaulting to null, false or empty.
 * The view model replaces it through copy rather than mutating it.
 */
package aldetia.step2

import com.bravenor.domain.model.document.DocumentPhoto

data class PaTransferStep2State(
    val proofOfPayment: DocumentPhoto? = null,
    val minimumAmount: String? = null,
    val dailyTransactionLimit: String? = null,
    val singleTransactionLimit: String? = null,
    val isAmountUnderMinLimit: Boolean = false,
    val isDailyLimitExceeded: Boolean = false,
    val isSingleLimitExceeded: Boolean = false,
    val isInProgress: Boolean = false,
    val isReviewButtonEnabled: Boolean = false,
    val isInsufficientBalance: Boolean = false,
    val account: String = ""
)
