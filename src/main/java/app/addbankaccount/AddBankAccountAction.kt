/*
 * Defines the one-shot actions that the add-bank-account screen hands to its handler: show an
 * error, open the success screen with the entered bank details, or open document upload for a
 * given category and type.
 */
package app.addbankaccount

import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails

sealed interface AddBankAccountAction {
    data class ShowError(
        val errorCode: String?,
        val e: Exception,
    ) : AddBankAccountAction
    data class NavigateToSuccess(val bankDetails: BankDetails) : AddBankAccountAction
    /**
     * The step counters default to 1, so a caller that gives only category and type describes a
     * one-step upload.
     */
    data class NavigateToDocumentUpload(
        val totalSteps: Int = 1,
        val currentStep: Int = 1,
        val documentCategory: DocumentCategory,
        val documentType: DocumentType,
    ) : AddBankAccountAction
}
