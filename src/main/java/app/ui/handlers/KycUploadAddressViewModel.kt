/*
 * Keeps the proof-of-address slots, the user info and the fetched address document types, and
 * turns screen actions into state changes and navigation events. initialize must run first: it
 * fills the slots once and starts loading the types. Verifying uploads the first document and then
 * the second, each in its own coroutine. A failed upload reloads the types if none are loaded yet,
 * and otherwise ends progress. Every slot change is followed by a KycUploadAddressReducer pass, so
 * the screen matches the fields.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.viewModelScope
import app.document.usecase.GetDocumentTypesUseCase
import app.document.usecase.UploadDocumentsUseCase
import app.ui3.BaseViewModel
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.user.MisaLioInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class KycUploadAddressViewModel @Inject constructor(
    private val uploadDocumentsUseCase: UploadDocumentsUseCase,
    private val getDocumentTypesUseCase: GetDocumentTypesUseCase,
) : BaseViewModel<KycUploadAddressState, NavigationEvent>(KycUploadAddressState()) {

    internal var firstDocument: Document? = null
    internal var secondDocument: Document? = null
    internal var userInfo: MisaLioInfo? = null
    /**
     * Set after the first document uploads, so a repeated verify skips it and only sends the
     * second again.
     */
    internal var isUploadCompleted = false
    internal var documentTypes: List<DocumentType> = emptyList()
    /**
     * Stays true until the first initialize call clears it, and every later call then returns
     * early.
     */
    internal var isInitialized = true

    /**
     * On success it stores the types and ends progress. On error it sends ShowErrorAndRetry and
     * leaves the in-progress flag as it was.
     */
    fun getAddressDocumentTypes() = viewModelScope.launch {
        when (val documentTypesResult = getDocumentTypesUseCase.getDocumentTypes(
            category = DocumentCategory.ADDRESS,
        )) {
            is GetDocumentTypesUseCase.Result.Success -> {
                documentTypes = documentTypesResult.documentTypes
                setState(changeState = ResetStateReducer)
            }

            is GetDocumentTypesUseCase.Result.Error -> sendAction(
                action = NavigationEvent.ShowErrorAndRetry(
                    e = documentTypesResult.exception
                )
            )
        }
    }

    internal fun uploadFirstDocument() = viewModelScope.launch {
        // A missing first document, or one already uploaded, goes straight to the second. For
        // example, if the first upload succeeded and the second failed, the next verify re-sends
        // only the second.
        when (val document = firstDocument?.takeIf { !isUploadCompleted }) {
            null -> uploadSecondDocument()
            else -> when (val result =
                uploadDocumentsUseCase.proceedWithRequest(
                    UploadDocumentsUseCase.buildRequests(listOf(document)),
                    UploadDocumentsUseCase.collectPhotos(listOf(document))
                )
            ) {
                is UploadDocumentsUseCase.UploadDocumentsResult.Success -> {
                    isUploadCompleted = true
                    uploadSecondDocument()
                }

                is UploadDocumentsUseCase.UploadDocumentsResult.Error -> when (documentTypes.isEmpty()) {
                    // With no types loaded yet, the types request takes over the failure. Its
                    // success ends progress, and its error shows the retry prompt.
                    true -> getAddressDocumentTypes()

                    else -> setState(changeState = ResetStateReducer)
                }
            }
        }
    }

    /** Uploads the first document alone; success marks the upload done and leaves the screen. */
    internal suspend fun uploadFirstDocumentOnly() {
        // Without a first document nothing is sent, and the in-progress flag is not reset.
        val document = firstDocument ?: return
        val documents = listOf(document)
        when (uploadDocumentsUseCase.proceedWithRequest(UploadDocumentsUseCase.buildRequests(documents), UploadDocumentsUseCase.collectPhotos(documents))) {
            is UploadDocumentsUseCase.UploadDocumentsResult.Success -> {
                isUploadCompleted = true
                sendAction(action = NavigationEvent.NavigateToSuccess)
            }

            is UploadDocumentsUseCase.UploadDocumentsResult.Error -> setState(changeState = ResetStateReducer)
        }
    }

    internal fun uploadSecondDocument() = viewModelScope.launch {
        when (val document = secondDocument) {
            // Success is sent only when the first document was uploaded. If neither slot held a
            // document, progress just ends.
            null -> if (isUploadCompleted) sendAction(action = NavigationEvent.NavigateToSuccess) else setState(changeState = ResetStateReducer)
            else -> when (val result =
                uploadDocumentsUseCase.proceedWithRequest(
                    UploadDocumentsUseCase.buildRequests(listOf(document)),
                    UploadDocumentsUseCase.collectPhotos(listOf(document))
                )
            ) {
                is UploadDocumentsUseCase.UploadDocumentsResult.Success -> sendAction(
                    action = NavigationEvent.NavigateToSuccess
                )

                is UploadDocumentsUseCase.UploadDocumentsResult.Error -> when (documentTypes.isEmpty()) {
                    // This follows the same failure rule as the first upload: reload the types if
                    // none are loaded yet, otherwise end progress.
                    true -> getAddressDocumentTypes()

                    else -> setState(changeState = ResetStateReducer)
                }
            }
        }
    }

    /**
     * Takes the documents and address from the navigation arguments on the first call only, so a
     * recreated view keeps what the user changed since.
     */
    fun initialize(document: Document, additionalDocument: Document?, userInfo: MisaLioInfo) {
        if (!isInitialized) return
        isInitialized = false
        firstDocument = document
        secondDocument = additionalDocument
        this.userInfo = userInfo
        setState(KycUploadAddressReducer(this))
        getAddressDocumentTypes()
    }

    /**
     * selectedCountryId stays null until initialize sets userInfo, and types stays empty until the
     * types request succeeds.
     */
    fun onChooseDocuments() = sendAction(
        NavigationEvent.NavigateToAddDocument(
            category = DocumentCategory.ADDRESS,
            types = documentTypes,
            selectedCountryId = userInfo?.countryId,
        ),
    )

    /** The second document, if any, moves up into the first slot. */
    fun onDeleteFirstDocument() {
        firstDocument = secondDocument
        secondDocument = null
        setState(KycUploadAddressReducer(this))
    }

    fun onDeleteSecondDocument() {
        // The first slot is left untouched, so the add button stays visible.
        secondDocument = null
        setState(KycUploadAddressReducer(this))
    }

    /** A card title explains what counts as a proof of address. */
    fun onShowFirstDocument() = sendAction(NavigationEvent.NavigateToProofOfAddressInfoView)

    fun onShowSecondDocument() = sendAction(NavigationEvent.NavigateToProofOfAddressInfoView)

    fun onVerifyAddressClicked() {
        // Progress is set before the launch. Failed uploads clear it through ResetStateReducer,
        // but a failed type reload shows a retry prompt instead.
        setState(SetInProgressReducer)
        uploadFirstDocument()
    }

    /** The address is edited on the previous screen. */
    fun onChangeAddressClicked() = sendAction(NavigationEvent.NavigateBack)

    /**
     * A created document fills the first free slot; with both slots taken it replaces the second.
     */
    fun onDocumentUploadResult(bundle: Bundle) {
        // A bundle without a readable document is ignored. A new document never moves an existing
        // first document.
        val document = BundleCompat.getParcelable(bundle, "document_create_result", Document::class.java) ?: return
        if (firstDocument == null) firstDocument = document else secondDocument = document
        setState(KycUploadAddressReducer(this))
    }
}
