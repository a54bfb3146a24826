/*
 * Drives a screen for adding a bank account: it loads existing documents when created, revalidates
 * the entered bank details when asked, and submits them with a supporting document. The form
 * writes into the mutable bankDetails, pendingDocument and selectedDocument fields, and
 * updateState must then run to copy them into the observed state and recompute the validity flags.
 * Submission has two steps: uploadDocument uploads the file and, on success, passes the returned
 * id to addBankAccount, which sends the details. Failures from either step go through onError and
 * become ShowError actions, while success emits NavigateToSuccess.
 */
package app.addbankaccount

import android.text.Spannable
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiSpan
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.viewModelScope
import app.ui3.BaseViewModel
import app.usecase2.UseCase
import bankaccount.usecase.AddBankAccountUseCase
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import app.document.usecase.GetDocumentsUseCase
import app.document.usecase.UploadDocumentsUseCase
import kotlinx.coroutines.launch
import app.document.model.UploadedDocument

class AddBankAccountViewModel(
    private val getDocumentsUseCase: GetDocumentsUseCase,
    private val uploadDocumentsUseCase: UploadDocumentsUseCase,
    private val addBankAccountUseCase: AddBankAccountUseCase,
) : BaseViewModel<AddBankAccountState, AddBankAccountAction>(AddBankAccountState()) {

    companion object {
        private const val MAX_LENGTH_TEXT = 100

        /**
         * Returns true for null or blank text. Otherwise EmojiCompat is asked to mark at most one
         * emoji, which is enough because a single span already makes the result false: text with
         * one recognised emoji gives a count of 1 and fails.
         */
        fun String?.hasNoEmoji(): Boolean {
            if (this.isNullOrBlank()) return true
            // EmojiCompat marks each recognised emoji with a span; nothing is found while it is not configured
            val processed = if (EmojiCompat.isConfigured()) EmojiCompat.get().process(this, 0, this.length, 1) else null
            // A result that is not Spannable, including null, gives a count of 0, so the text
            // counts as emoji-free.
            val emojiCount = if (processed is Spannable) processed.getSpans(0, processed.length, EmojiSpan::class.java).size else 0
            return emojiCount == 0
        }

        /**
         * Null or blank text always passes; otherwise up to MAX_LENGTH_TEXT characters pass, so a
         * 100-character name is valid and a 101-character one is not.
         */
        fun String?.isWithinMaxLength() =
            this.isNullOrBlank() || this.length <= MAX_LENGTH_TEXT
    }

    /**
     * Edited in place by the form; the state only sees a change after updateState copies it.
     */
    var bankDetails: BankDetails = BankDetails()

    /**
     * A picked file that is not yet uploaded; it feeds the newFile preview and can satisfy the
     * document requirement for confirm.
     */
    var pendingDocument: Document? = null

    /**
     * Either this or pendingDocument being non-null satisfies the document requirement for
     * confirm.
     */
    var selectedDocument: UploadedDocument? = null

    /**
     * Kept so updateState can copy it into each new state without fetching again.
     */
    internal var documents: List<UploadedDocument> = listOf()

    init {
        viewModelScope.launch {
            // The filter asks for type id 11, the same id uploadDocument assigns to new files, and
            // status 2.
            val params = GetDocumentsUseCase.Params("(Type == 11) AND (Status == 2)")
            // The progress flag is raised before the fetch and cleared after either outcome.
            setState { copy(isInProgress = true) }
            when (val result = getDocumentsUseCase(params)) {
                is UseCase.Result.Success -> {
                    documents = result.output
                    notifyDocumentsChanged()
                }
                is UseCase.Result.Error -> {
                    // The null key marks an error without a specific code, unlike the coded errors in onError.
                    sendAction(AddBankAccountAction.ShowError(null, result.exception))
                }
            }
            setState { copy(isInProgress = false) }
        }
    }

    /**
     * The fetched documents go into the state. The list stays empty until the fetch in init
     * succeeds, and also when it fails.
     */
    fun notifyDocumentsChanged() = setState { copy(documents = this@AddBankAccountViewModel.documents) }

    /**
     * Records the picked file and revalidates, so confirm can become enabled once the text fields
     * are valid.
     */
    fun onDocumentChosen(document: Document) {
        viewModelScope.launch {
            pendingDocument = document
            updateState()
        }
    }

    /**
     * Pushes the current details, documents and picked file into the state and checks every field
     * again; confirm needs every required field, valid text and a document. The sort code is
     * optional, so it always counts as filled.
     */
    fun updateState() {
        // Reads bankDetails once so every flag below comes from the same snapshot.
        val details = bankDetails
        // All six fields, sort code included, must be emoji-free and at most 100 characters; a
        // blank field passes both checks here because blankness is judged separately.
        val isTextValid = listOf(details.bankName, details.bankAddress, details.beneficiaryName, details.bankAccount, details.swiftCode, details.sortCode)
            .all { it.hasNoEmoji() && it.isWithinMaxLength() }
        // Only these five are required; a single blank one, such as an empty swift code, keeps
        // confirm disabled.
        val isRequiredFilled = listOf(details.bankName, details.bankAddress, details.beneficiaryName, details.bankAccount, details.swiftCode)
            .none { it.isBlank() }
        setState {
            copy(
                bankDetails = details,
                documents = this@AddBankAccountViewModel.documents,
                newFile = mutableStateOf(pendingDocument?.front, neverEqualPolicy()),
                isConfirmEnabled = isRequiredFilled && isTextValid && (selectedDocument != null || pendingDocument != null),
                isBankNameValid = details.bankName.hasNoEmoji(),
                isBankNameLengthValid = details.bankName.isWithinMaxLength(),
                isBankAddressValid = details.bankAddress.hasNoEmoji(),
                isBankAddressLengthValid = details.bankAddress.isWithinMaxLength(),
                isBeneficiaryNameValid = details.beneficiaryName.hasNoEmoji(),
                isBeneficiaryNameLengthValid = details.beneficiaryName.isWithinMaxLength(),
                isBankAccountValid = details.bankAccount.hasNoEmoji(),
                isBankAccountLengthValid = details.bankAccount.isWithinMaxLength(),
                isSwiftCodeValid = details.swiftCode.hasNoEmoji(),
                isSwiftCodeLengthValid = details.swiftCode.isWithinMaxLength(),
                isSortCodeValid = details.sortCode.hasNoEmoji(),
                isSortCodeLengthValid = details.sortCode.isWithinMaxLength(),
                isBankNameFilled = details.bankName.isNotBlank(),
                isBankAddressFilled = details.bankAddress.isNotBlank(),
                isBeneficiaryNameFilled = details.beneficiaryName.isNotBlank(),
                isBankAccountFilled = details.bankAccount.isNotBlank(),
                isSwiftCodeFilled = details.swiftCode.isNotBlank(),
            )
        }
    }

    private fun onError(exception: Exception) {
        // These two API error codes produce a coded action. Any other error, including one that is
        // not an ApiErrorException, is reported with a null key.
        when ((exception as? ApiErrorException)?.error?.code) {
            "document_already_uploaded" -> {
                sendAction(AddBankAccountAction.ShowError("document_already_uploaded", exception))
            }
            "client_bank_account_details_already_exists" -> {
                sendAction(AddBankAccountAction.ShowError("client_bank_account_details_already_exists", exception))
            }
            else -> {
                sendAction(AddBankAccountAction.ShowError(null, exception))
            }
        }
    }

    /**
     * Sends the current bankDetails with the id of an uploaded document and is called by
     * uploadDocument once the upload succeeds. An empty sort code is sent as null rather than as
     * an empty string.
     */
    internal fun addBankAccount(uploadedId: String) {
        viewModelScope.launch {
            val addBankAccountParams =
                AddBankAccountUseCase.Params(
                    bankDetails.beneficiaryName,
                    bankDetails.bankAccount,
                    bankDetails.bankAddress,
                    bankDetails.swiftCode,
                    bankDetails.bankName,
                    bankDetails.sortCode.takeIf { it.isNotEmpty() },
                    uploadedId,
                )
            setState { copy(isInProgress = true) }
            when (val result = addBankAccountUseCase(addBankAccountParams)) {
                is UseCase.Result.Success -> {
                    // The details just submitted travel with the navigation action.
                    sendAction(AddBankAccountAction.NavigateToSuccess(bankDetails))
                }
                is UseCase.Result.Error -> {
                    // A duplicate-account failure gets its own error key through onError.
                    onError(result.exception)
                }
            }
            // Cleared whether the request succeeded or failed.
            setState { copy(isInProgress = false) }
        }
    }

    /**
     * Uploads one file, then hands the first returned id to addBankAccount, so the account is only
     * submitted after a successful upload.
     */
    fun uploadDocument(document: Document) {
        viewModelScope.launch {
            setState { copy(isInProgress = true) }
            // The copy forces the payment document category and type id 11, which matches the
            // filter used by the fetch in init; the type name is left empty.
            val documentPreparedForUpload = document.copy(category = DocumentCategory.PAYMENT_DOCUMENT, type = DocumentType(id = 11, name = ""))
            val documentList = listOf(documentPreparedForUpload)
            // Photos and requests come from the same one-item list, so both describe the same
            // document.
            val photos = UploadDocumentsUseCase.collectPhotos(documentList)
            val uploadRequests = UploadDocumentsUseCase.buildRequests(documentList)

            when (val result = uploadDocumentsUseCase.proceedWithRequest(uploadRequests, photos)) {
                is UploadDocumentsUseCase.UploadDocumentsResult.Success -> {
                    // Only the first response is used, matching the single document sent.
                    addBankAccount(result.response.first().id)
                }
                is UploadDocumentsUseCase.UploadDocumentsResult.Error -> {
                    // Only the first failure's exception reaches onError, so an already uploaded
                    // document surfaces as the document_already_uploaded key.
                    onError(result.failures.first().second)
                }
            }
            setState { copy(isInProgress = false) }
        }
    }

}
