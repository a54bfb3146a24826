package app.ui.handlers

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

    /**
     * The reducer reads these two fields directly, which is why they are internal rather than
     * private.
     */
    internal var firstDocument: Document? = null
    internal var secondDocument: Document? = null
    internal var userInfo: MisaLioInfo? = null
    internal var isUploadCompleted = false
    internal var documentTypes: List<DocumentType> = emptyList()
    internal var isInitialized = true

    /**
     * On success the type list is cached and progress cleared; on error the user is offered a
     * retry instead.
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

    /**
     * A missing first document skips straight to the second upload, so a second document alone is
     * still sent.
     */
    internal fun uploadFirstDocument() = viewModelScope.launch {
        when (val document = firstDocument) {
            null -> uploadSecondDocument()
            else -> when (val result =
                uploadDocumentsUseCase.proceedWithRequest(
                    UploadDocumentsUseCase.buildRequests(listOf(document)),
                    UploadDocumentsUseCase.collectPhotos(listOf(document))
                )
            ) {
                is UploadDocumentsUseCase.UploadDocumentsResult.Success -> {
                    // Marks that the first document is stored before the second upload starts.
                    isUploadCompleted = true
                    uploadSecondDocument()
                }

                is UploadDocumentsUseCase.UploadDocumentsResult.Error -> when (documentTypes.isEmpty()) {
                    true -> getAddressDocumentTypes()

                    else -> setState(changeState = ResetStateReducer)
                }
            }
        }
    }

    /**
     * Success navigation is sent only after the second upload succeeds or when there is no second
     * document; a failure here leaves the first upload already done.
     */
    internal fun uploadSecondDocument() = viewModelScope.launch {
        when (val document = secondDocument) {
            null -> sendAction(action = NavigationEvent.NavigateToSuccess)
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
                    true -> getAddressDocumentTypes()

                    else -> setState(changeState = ResetStateReducer)
                }
            }
        }
    }
}
