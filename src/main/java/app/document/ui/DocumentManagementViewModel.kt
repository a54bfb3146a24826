/*
 * Loads a user's document status and turns it into DocumentManagementState for the document
 * screen, plus one-off actions for navigation and errors. Construction starts fetchData, which
 * reads the first user emission and caches the account's four lock checks and activation. It then
 * either settles on NO_DOCUMENTS_VERIFICATION_PENDING at once or launches fetchDataInParallel. The
 * load methods only fill mutable fields and report failures as ShowError actions, and
 * updateScreenState derives a screen state from those fields and publishes everything in one
 * setState. Because data lives in plain fields, updateScreenState must run after the loads it
 * depends on.
 */
package app.document.ui

import androidx.lifecycle.viewModelScope
import app.account.model.AccountStatus
import app.account.model.User
import app.document.model.UploadedDocument
import com.bravenor.domain.model.document.DocumentsGeneralStatus
import app.document.usecase.DeleteDocumentUseCase
import app.document.usecase.GetDocumentTypesUseCase
import app.document.usecase.GetDocumentsGeneralStatusUseCase
import app.document.usecase.GetDocumentsUseCase
import app.document.usecase.GetNciHistoryItemUseCase
import app.document.usecase.GetRequiredDocumentsUseCase
import app.document.ui.proceedWithFetchData as fetchDataInParallel
import app.document.ui.refreshData as refreshDataWithProgress
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import app.usecase2.UseCase
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.domain.model.document.RequiredDocuments
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Cached data sits in public mutable fields rather than in the state, so writes to them reach the
 * UI only when updateScreenState copies them in.
 */
class DocumentManagementViewModel(
    val getDocumentsUseCase: GetDocumentsUseCase,
    val getDocumentsGeneralStatusUseCase: GetDocumentsGeneralStatusUseCase,
    val getDocumentTypesUseCase: GetDocumentTypesUseCase,
    val getRequiredDocumentsUseCase: GetRequiredDocumentsUseCase,
    val getNciHistoryItemUseCase: GetNciHistoryItemUseCase,
    val observeUserUseCase: UserSessionFactory,
    val deleteDocumentUseCase: DeleteDocumentUseCase,
) : BaseViewModel<DocumentManagementState, DocumentAction>(
    initialState = DocumentManagementState(),
) {
    /**
     * When non-null, dispatchRequiredDocuments shows a confirmation for its document number
     * instead of navigating to NCI.
     */
    var activeOrPendingHistory: NciHistory.ActiveOrPending? = null
    var generalStatus: DocumentsGeneralStatus? = null
    /**
     * Read by dispatchRequiredDocuments; NCI navigation needs its nciPriorities to be non-null and
     * non-empty.
     */
    var requiredDocuments: RequiredDocuments? = null
    var legalEntity: LegalEntity? = null
    /**
     * Last derived screen state; it is kept as is when generalStatus or its id is null, so a
     * failed status load leaves the previous value in place.
     */
    var screenState: AddDemoAccountError = AddDemoAccountError.DOCUMENTS_REQUIRED
    var documents: List<UploadedDocument> = emptyList()
    /**
     * The four check flags default to true and fall back to true when the user value is null;
     * screenStateFor needs all four true to pick NO_DOCUMENTS.
     */
    var isFirstCheckPassed = true
    var isSecondCheckPassed = true
    var isThirdCheckPassed = true
    var isFourthCheckPassed = true
    var isActivated = false
    var message = ""
    var accountState: User? = null
    /**
     * These three are only copied into the state; a non-null expiration date makes
     * updateScreenState use code 8.
     */
    var documentExpirationDate: Instant? = null
    var documentTypeName: String? = null
    var documentIdInternal: String? = null
    /**
     * Lookup from category to document types used by emitCategoryDocuments; a category with no
     * entry makes that method do nothing.
     */
    val documentsByCategory = mutableMapOf<DocumentCategory, List<DocumentType>>()

    init {
        // Progress is turned on synchronously in the constructor, before the launched fetch has
        // produced anything.
        setState { copy(isInProgress = true) }
        viewModelScope.launch {
            fetchData()
        }
    }

    /**
     * Each load writes its field on success and keeps the old value on error while emitting
     * ShowError; none touches the state, so updateScreenState must follow.
     */
    suspend fun loadDocuments() {
        when (val result = getDocumentsUseCase(GetDocumentsUseCase.Params())) {
            is UseCase.Result.Success -> documents = result.output
            is UseCase.Result.Error -> emitError(result.exception)
        }
    }

    suspend fun loadGeneralStatus() {
        when (val result = getDocumentsGeneralStatusUseCase(Unit)) {
            is UseCase.Result.Success -> generalStatus = result.output
            is UseCase.Result.Error -> emitError(result.exception)
        }
    }

    suspend fun loadNciHistory() {
        when (val result = getNciHistoryItemUseCase(GetNciHistoryItemUseCase.Params(true))) {
            is UseCase.Result.Success -> activeOrPendingHistory = result.output
            is UseCase.Result.Error -> emitError(result.exception)
        }
    }

    private suspend fun fetchData() {
        // Only the first emission of the user flow is used, so later account changes do not re-run
        // this logic.
        observeUserUseCase.create().first().let { account ->
            accountState = account
            legalEntity = accountState?.legalEntity
            // A null user makes every check pass and isActivated false, since the null-safe reads
            // fall back to true and the status comparison fails.
            isFirstCheckPassed = accountState?.isPersonalInfoLocked ?: true
            isActivated = accountState?.status == AccountStatus.ACTIVATED
            isSecondCheckPassed = accountState?.isAddressInfoLocked ?: true
            isThirdCheckPassed = accountState?.isAdditionalInfoLocked ?: true
            isFourthCheckPassed = accountState?.isPaymentInfoLocked ?: true

            // The status is computed with fixed arguments; a null user yields null and takes the
            // else branch.
            when (
                accountState?.accountStatus(
                    isBrisaRenFailed = false,
                    areDocumentsReady = true,
                )
            ) {
                User.AccountStatus.EXPEDITED_VERIFICATION_PENDING -> {
                    // Example: a user awaiting expedited verification with all four sections
                    // locked gets NO_DOCUMENTS_VERIFICATION_PENDING with no document or status
                    // loads, while one unlocked section sends them to the full fetch instead.
                    if (isFirstCheckPassed && isSecondCheckPassed && isThirdCheckPassed && isFourthCheckPassed) {
                        screenState = AddDemoAccountError.NO_DOCUMENTS_VERIFICATION_PENDING
                        // generalStatus is still null here, so updateScreenState keeps this
                        // screenState and publishes it with the current empty document list.
                        updateScreenState()
                        // Within fetchData only this branch clears progress; the launched branches
                        // do not clear it here.
                        setState { copy(isInProgress = false) }
                    } else {
                        // A separate coroutine is launched, so fetchData returns before the
                        // parallel fetch finishes.
                        viewModelScope.launch {
                            fetchDataInParallel()
                        }
                    }
                }

                else -> {
                    viewModelScope.launch {
                        fetchDataInParallel()
                    }
                }
            }
        }
    }

    /**
     * Loads run one after another; an error in one does not stop the next, so the published state
     * mixes fresh values with earlier ones for failed loads.
     */
    private suspend fun proceedWithFetchData() {
        loadDocuments()
        loadGeneralStatus()
        loadNciHistory()
        updateScreenState()
    }

    /**
     * Same sequence without the NCI history reload, so activeOrPendingHistory keeps its earlier
     * value.
     */
    private suspend fun refreshData() {
        loadDocuments()
        loadGeneralStatus()
        updateScreenState()
    }

    fun updateScreenState() {
        // Nothing is derived when generalStatus or its id is null, but the rest of the state is
        // still published.
        generalStatus?.id?.let { code ->
            screenState =
                if (documentExpirationDate != null) {
                    screenStateFor(8)
                } else {
                    screenStateFor(code)
                }
        }
        // Publishes all cached fields in one copy, so the UI sees documents, screen state and
        // categories change together; isInProgress is left unchanged.
        setState {
            copy(
                uploadedDocuments = documents,
                isUserActivated = isActivated,
                documentExpirationDate = this@DocumentManagementViewModel.documentExpirationDate,
                documentTypeName = this@DocumentManagementViewModel.documentTypeName,
                documentIdInternal = this@DocumentManagementViewModel.documentIdInternal,
                screenState = this@DocumentManagementViewModel.screenState,
                screenStateName = generalStatus?.name.orEmpty(),
                categoryStatuses = generalStatus?.categories.orEmpty(),
            )
        }
    }

    fun screenStateFor(state: Int): AddDemoAccountError = when {
        // This rule takes priority over any code: with an empty list and all four checks passed,
        // code 4 still yields NO_DOCUMENTS.
        documents.isEmpty() &&
                isFirstCheckPassed &&
                isSecondCheckPassed &&
                isThirdCheckPassed &&
                isFourthCheckPassed ->
            AddDemoAccountError.NO_DOCUMENTS

        else -> when (state) {
            // Codes 1 to 6 and 8 map directly; 7, 0 or any other value falls to
            // NO_DOCUMENTS_VERIFICATION_PENDING.
            1 -> AddDemoAccountError.DOCUMENTS_REQUIRED
            2 -> AddDemoAccountError.MORE_DOCUMENTS_REQUIRED
            3 -> AddDemoAccountError.VERIFICATION_PENDING
            4 -> AddDemoAccountError.REJECTED_DOCUMENTS
            5 -> AddDemoAccountError.DOCUMENTS_APPROVED
            6 -> AddDemoAccountError.ADDITIONAL_DOCUMENTS
            8 -> AddDemoAccountError.DOCUMENT_EXPIRATION
            else -> AddDemoAccountError.NO_DOCUMENTS_VERIFICATION_PENDING
        }
    }

    fun dispatchRequiredDocuments() {
        // UK and EU entities go through the NCI flow; any other entity, including a null
        // legalEntity, opens the identification document types.
        if (legalEntity in listOf(LegalEntity.UK, LegalEntity.EU)) {
            // Null and empty nciPriorities both make the method do nothing for UK and EU users.
            if (requiredDocuments?.nciPriorities != null && requiredDocuments?.nciPriorities?.isNotEmpty() == true) {
                // An existing active or pending NCI history wins over navigation; navigating to
                // NCI also needs a loaded user and requiredDocuments.
                activeOrPendingHistory?.let {
                    sendAction(
                        DocumentAction.ShowNciDocumentConfirmation(
                            documentNumber = it.documentNumber,
                        ),
                    )
                } ?: accountState?.let { user ->
                    requiredDocuments?.let { required ->
                        sendAction(
                            DocumentAction.NavigateToNci(
                                legalEntity = user.legalEntity,
                                nciPriorities = required.nciPriorities,
                            ),
                        )
                    }
                }
            }
        } else {
            emitCategoryDocuments(DocumentCategory.IDENTIFICATION)
        }
    }

    fun emitCategoryDocuments(category: DocumentCategory) {
        // Returns silently when the category has no entry or no user is loaded.
        val categoryDocuments = documentsByCategory[category] ?: return
        val user = accountState ?: return
        // Only the identification category passes the user's nationality id as the preselected
        // country; other categories pass null.
        sendAction(
            DocumentAction.NavigateToDocumentType(
                category = category,
                types = categoryDocuments,
                selectedCountryId = if (category == DocumentCategory.IDENTIFICATION) user.nationality?.id else null,
            ),
        )
    }

    /**
     * Errors go out as one-off actions rather than state, so they are not kept in
     * DocumentManagementState.
     */
    fun emitError(e: Exception) {
        sendAction(DocumentAction.ShowError(e))
    }

    fun deleteDocument(documentId: String) {
        viewModelScope.launch {
            // Progress is set inside the coroutine before the delete call and cleared below only
            // on error; on success it is left to refreshDataWithProgress.
            setState { copy(isInProgress = true) }
            when (val result = deleteDocumentUseCase(documentId)) {
                is DeleteDocumentUseCase.Result.Success -> viewModelScope.launch {
                    refreshDataWithProgress()
                }

                is DeleteDocumentUseCase.Result.Error -> {
                    emitError(result.e)
                    setState { copy(isInProgress = false) }
                }
            }
        }
    }

    private companion object {}
}
