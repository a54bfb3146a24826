/*
 * Keeps the identification and address upload lists of the document overview screen in view-model
 * state and turns user actions into navigation commands. createItem builds each item and derives
 * its id from the document's category and type id. An uploaded Document is folded into the
 * matching list by mergeItem, written back through setUploadLists, and then uploadDocuments moves
 * Done items to Loading and starts the upload coroutine. requiredDocuments is lateinit and is read
 * by the counting, item-building and navigation methods, so it must be assigned before any of them
 * runs. When userInfo or pendingNci is null, the navigation steps either do nothing or fall back
 * to another command.
 */
package document.overview.callbacks

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.document.usecase.DeleteUploadedDocumentUseCase
import app.document.usecase.GetDocumentTypesUseCase
import app.document.usecase.GetNciHistoryItemUseCase
import app.document.usecase.NewUploadDocumentsUseCase
import app.riskwarning.GetRiskWarningByLegalEntityUseCase
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.document.DocumentCategory.ADDRESS
import com.bravenor.domain.model.document.DocumentCategory.IDENTIFICATION
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.domain.model.document.RequiredDocuments
import com.bravenor.ui.register.document.upload.UploadDocumentsState
import com.bravenor.ui.register.document.upload.UploadDocumentsState.Done
import com.bravenor.ui.register.document.upload.UploadDocumentsState.Idle
import com.bravenor.ui.register.document.upload.UploadDocumentsState.Loading
import com.bravenor.ui.register.document.upload.UploadDocumentsState.Uploaded
import documents.DocumentItem
import java.util.UUID
import kotlinx.coroutines.launch

class DocumentUploadViewModel(
    val observeUserUseCase: UserSessionFactory,
    val getDocumentTypesUseCase: GetDocumentTypesUseCase,
    val getNciHistoryItemUseCase: GetNciHistoryItemUseCase,
    private val getRiskWarningByLegalEntityUseCase: GetRiskWarningByLegalEntityUseCase,
    val uploadDocumentsUseCase: NewUploadDocumentsUseCase,
    val deleteDocumentUseCase: DeleteUploadedDocumentUseCase
) : BaseViewModel<DocumentOverviewState, NavigationCommand>(DocumentOverviewState()) {

    var userInfo: User? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and
     * getRequiredTotal, countValidUploads and createItem all read it.
     */
    lateinit var requiredDocuments: RequiredDocuments

    /**
     * When set, identification items take their type fallback and document number from it, and it
     * decides whether loadCategoryItems shows the NCI confirmation.
     */
    var pendingNci: NciHistory.ActiveOrPending? = null

    /**
     * ensureDefaultItems drops every item whose documentId equals this one's, then resets this to
     * null.
     */
    var selectedItem: DocumentItem? = null

    var pendingItem: DocumentItem? = null

    var rejectedItem: DocumentItem? = null

    var riskWarning: String = ""

    /**
     * These are the document types offered per category; a category with no entry makes
     * loadCategoryItems send nothing.
     */
    val pendingByCategory = mutableMapOf<DocumentCategory, List<DocumentType>>()

    val addressItems: List<DocumentItem>
        get() = stateFlow.value.addresses

    val identificationItems: List<DocumentItem>
        get() = stateFlow.value.identifications

    internal fun getRequiredTotal(): Int = requiredDocuments.total

    /**
     * An item with a documentId came from a Document; placeholders built with a null document have
     * none.
     */
    private fun hasUploadedItem(items: List<DocumentItem>): Boolean = items.any { it.documentId != null }

    fun setUploadLists(identifications: List<DocumentItem>, addresses: List<DocumentItem>) {
        // Example: one uploaded identification item gives size 1 < 2, so the add-ID button shows;
        // a second item hides it.
        setState {
            copy(
                isAddIdProofVisible = hasUploadedItem(identifications) && identifications.size < 2,
                isAddAddressProofVisible = hasUploadedItem(addresses) && addresses.size < 2,
                identifications = identifications,
                addresses = addresses
            )
        }
        // countValidUploads reads the lists back through stateFlow, so this runs as a separate
        // step after the lists are set.
        setState { copy(isHowItWorksVisible = getRequiredTotal() > countValidUploads()) }
    }

    fun ensureDefaultItems() {
        // If selectedItem is null, its id is null, so this filter removes the id-less placeholders
        // instead; an emptied list then gets one fresh Idle placeholder.
        val identifications = identificationItems.filterNot { it.documentId == selectedItem?.documentId }.ifEmpty { listOf(createItem(null, IDENTIFICATION, Idle)) }
        val addresses = addressItems.filterNot { it.documentId == selectedItem?.documentId }.ifEmpty { listOf(createItem(null, ADDRESS, Idle)) }
        setUploadLists(identifications, addresses)
        selectedItem = null
        setState { copy(isInProgress = false) }
    }

    /**
     * The arguments count only items in the Uploaded state, per category; items in Done or Loading
     * do not count.
     */
    fun countValidUploads() = requiredDocuments.valid(
        identificationItems.count { it.uploadState is Uploaded },
        addressItems.count { it.uploadState is Uploaded }
    )

    fun createItem(
        document: Document?,
        category: DocumentCategory,
        uploadState: UploadDocumentsState
    ): DocumentItem {
        // Reads pendingNci once, so every field in this item uses the same snapshot.
        val nci = pendingNci
        // The id is a name-based UUID of "category/typeId", so two documents with the same
        // category and type always get the same id, and a null document gives a null id.
        return DocumentItem(
            documentId = document?.let { UUID.nameUUIDFromBytes("${it.category}/${it.type?.id}".toByteArray()).toString() },
            category = category,
            isRequired = (if (category == ADDRESS) requiredDocuments.address else requiredDocuments.identification) >= 1,
            type = when (category) {
                // An identification with no document type falls back to the pending NCI type;
                // addresses have no such fallback.
                IDENTIFICATION -> document?.type ?: nci?.documentType
                ADDRESS -> document?.type
                else -> null
            },
            documentNumber = if (category == IDENTIFICATION) {
                // The number comes only from the pending NCI, never from the document, and only
                // for identifications.
                nci?.documentNumber
            } else {
                null
            },
            front = document?.front,
            back = document?.back,
            countryId = document?.countryId,
            uploadState = uploadState,
            frontRemoteId = document?.uploadFrontId,
            backRemoteId = document?.uploadBackId
        )
    }

    /**
     * Matches on category and type only, and only items still waiting (Loading) or ready to send
     * (Done).
     */
    fun findItemForDocument(document: Document): DocumentItem? = allItems().firstOrNull {
        it.category == document.category && it.type == document.type && (it.uploadState is Loading || it.uploadState is Done)
    }

    private fun allItems(): List<DocumentItem> = identificationItems + addressItems

    private fun mergeItem(item: DocumentItem, items: List<DocumentItem>): List<DocumentItem> {
        // An empty list, or one holding another category, comes back unchanged, so the item is not
        // added to it.
        if (items.firstOrNull()?.category != item.category) {
            return items
        }
        var merged = false
        // Placeholders without an id are dropped. An item with the same category, type and id
        // takes the new files and becomes Done, keeping the old number when the new one is null;
        // otherwise the item is appended. Since ids come from category and type, uploading the
        // same type again replaces the old entry.
        return items.filter { it.documentId != null }.map { current ->
            if (current.category == item.category && current.type == item.type && current.documentId == item.documentId) {
                merged = true
                current.copy(
                    type = item.type,
                    documentId = item.documentId,
                    documentNumber = item.documentNumber ?: current.documentNumber,
                    front = item.front,
                    back = item.back,
                    frontRemoteId = item.frontRemoteId,
                    backRemoteId = item.backRemoteId,
                    uploadState = Done
                )
            } else {
                current
            }
        }.let { if (merged) it else it + item }
    }

    fun replaceItem(item: DocumentItem) {
        // Items are matched by category and documentId, so every item sharing that id is replaced
        // in both lists.
        val identifications = identificationItems.map { s -> if (s.category == item.category && s.documentId == item.documentId) item else s }
        val addresses = addressItems.map { s -> if (s.category == item.category && s.documentId == item.documentId) item else s }
        setUploadLists(identifications, addresses)
    }

    suspend fun fetchRiskWarning(legalEntity: LegalEntity?) {
        // The percentage is stored before the coroutine starts, so it is set by the time the NCI
        // state is reported.
        riskWarning = getRiskWarningByLegalEntityUseCase.getRiskWarningPercentage(legalEntity)
        viewModelScope.launch {
            setState { copy(isInProgress = false) }
            reportNciState()
        }
    }

    /**
     * Sends nothing while userInfo is null.
     */
    fun reportNciState() {
        userInfo?.let { u ->
            sendAction(
                NavigationCommand.NavigateToNci(getRequiredTotal(), countValidUploads(), u.legalEntity, requiredDocuments.nciPriorities)
            )
        }
    }

    fun loadCategoryItems(category: DocumentCategory) {
        // When NCI priorities exist and no identification has both an id and a front image,
        // identifications go through the NCI flow: confirm the pending NCI if there is one,
        // otherwise report the NCI state.
        if (category == IDENTIFICATION && requiredDocuments.nciPriorities.isNotEmpty()) {
            if (identificationItems.none { it.documentId != null && it.front != null }) {
                pendingNci?.let { sendAction(NavigationCommand.ShowNciDocumentConfirmation(it.documentNumber)) } ?: reportNciState()
                return
            }
        }
        // Stops silently when the category has no pending types or no user is known.
        val items = pendingByCategory[category] ?: return
        val user = userInfo ?: return
        // Only identifications are filtered, by the user's nationality id, which may itself be
        // null.
        val filter = when (category) {
            IDENTIFICATION -> user.nationality?.id
            else -> null
        }
        sendAction(NavigationCommand.NavigateToDocumentType(getRequiredTotal(), countValidUploads(), category, items, filter))
    }

    fun selectCategory(category: DocumentCategory) = sendAction(NavigationCommand.NavigateToDocumentCategoryInfo(category))

    fun onRemoveClicked(item: DocumentItem) = removeDocumentClickedCoroutine(item)

    fun showNciDocument() {
        pendingNci?.let { nci ->
            sendAction(
                NavigationCommand.NavigateToDocumentCreate(getRequiredTotal(), countValidUploads(), IDENTIFICATION, nci.documentType, nci.countryId, nci.countryName)
            )
        }
    }

    fun sendUploadStatus() {
        // Any item with an id counts as uploaded, so leaving asks to delete everything first.
        if (allItems().any { it.documentId != null }) {
            sendAction(NavigationCommand.ShowDeleteAllConfirmation)
        } else {
            sendAction(NavigationCommand.NavigateToIntro)
        }
    }

    fun onDocumentUploaded(document: Document) {
        // The new item is merged into both lists; mergeItem leaves the list of the other category
        // as it is.
        val item = createItem(document, document.category, Done)
        val identifications = mergeItem(item, identificationItems)
        val addresses = mergeItem(item, addressItems)
        setUploadLists(identifications, addresses)
        uploadDocuments(identifications + addresses)
    }

    fun clearItemFile(item: DocumentItem) {
        // Items are matched by equality, so the item passed in must equal the one stored in state.
        setState {
            copy(
                identifications = identifications.map { if (it == item) it.copy(uploadState = UploadDocumentsState.Done) else it },
                addresses = addresses.map { if (it == item) it.copy(uploadState = UploadDocumentsState.Done) else it }
            )
        }
        // allItems reads the state again, so the upload sees the items just set to Done.
        uploadDocuments(allItems())
    }

    fun uploadDocuments(items: List<DocumentItem>) {
        // Only Done items are sent; those missing a type or a front image are left out of the
        // request.
        val loaded = items.filter { it.uploadState is UploadDocumentsState.Done }
        val documents = loaded.mapNotNull { item ->
            val type = item.type ?: return@mapNotNull null
            val front = item.front ?: return@mapNotNull null
            Document(item.category, type, item.countryId, front, item.back, item.frontRemoteId, item.backRemoteId)
        }
        // Every Done item is moved to Loading, including those left out of the request above.
        loaded.forEach { item ->
            setState {
                copy(
                    identifications = identifications.map { if (it == item) it.copy(uploadState = Loading) else it },
                    addresses = addresses.map { if (it == item) it.copy(uploadState = Loading) else it }
                )
            }
        }
        // Nothing is launched when no document could be built; any exception from the upload goes
        // to onError.
        if (documents.isNotEmpty()) {
            if (documents.first().category == IDENTIFICATION) {
                viewModelScope.launch {
                    try {
                        uploadDocumentsCoroutine(documents)
                    } catch (e: Exception) {
                        onError(e)
                    }
                }
            } else {
                viewModelScope.launch {
                    try {
                        uploadDocumentsCoroutine(documents)
                    } catch (e: Exception) {
                        onError(e)
                    }
                }
            }
        }
    }

    /**
     * Handle error.
     */
    fun onError(exception: Exception) {
        // Clears the progress flag before the error is sent, so the view does not stay in a
        // loading state.
        setState { copy(isInProgress = false) }
        sendAction(NavigationCommand.ShowError(exception))
    }
}
