/*
 * Drives an upload sequence. collectDocuments flattens question photos into documentPhotos and
 * starts uploading at index 0, or calls emitState at once when there are none. Uploads run in
 * viewModelScope through submitBrisaRenDocuments, starting from a given index. Retry restarts at
 * the given index, while removal deletes that entry and continues at the same index. emitState
 * then navigates to the address document upload or to success, and submitApplication chooses
 * between the dormant-update and the normal info submission.
 */
package kyc.upload.actions

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.misalio.usecase.SubmitKycDormantUpdateInfoUseCase
import app.misalio.usecase.SubmitMisaLioInfoUseCase
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.domain.model.register.brisaren.Test
import com.bravenor.domain.model.user.MisaLioInfo
import kotlinx.coroutines.launch
import registration2.SubmitTestAnswersUseCase
import registration2.UploadBrisaRenDocumentUseCase

class KycUploadViewModel(
    val submitTestAnswersUseCase: SubmitTestAnswersUseCase,
    val submitMisaLioInfoUseCase: SubmitMisaLioInfoUseCase,
    val submitKycDormantUpdateInfoUseCase: SubmitKycDormantUpdateInfoUseCase,
    val uploadBrisaRenDocumentUseCase: UploadBrisaRenDocumentUseCase,
    val observeUserUseCase: UserSessionFactory,
) : BaseViewModel<KycUploadState, KycUploadAction>(KycUploadState()) {

    /**
     * Nullable holders filled in after construction; emitState does nothing while misaLioInfo is
     * null.
     */
    var misaLioInfo: MisaLioInfo? = null
    var brisaRen: Test? = null
    var document: Document? = null
    var additionalDocument: Document? = null
    var user: User? = null
    /**
     * Each entry pairs a question id with a photo; the list positions are the indexes used by
     * retry and removal.
     */
    val documentPhotos = mutableListOf<Pair<String, DocumentPhoto>>()

    fun collectDocuments(brisaRen: Test) {
        // For example, three questions holding 1, 0 and 2 photos give three pairs at indexes 0 to
        // 2.
        val questions = brisaRen.sections.flatMap { it.questions }
        // Each photo is paired with the id of the question it belongs to.
        val docs = questions.flatMap { question -> question.documentsList.map { question.id to it } }
        // addAll appends, so a second call keeps the pairs from the first.
        documentPhotos.addAll(docs)

        if (documentPhotos.isEmpty()) {
            emitState()
        } else {
            uploadDocument(0)
        }
    }

    fun emitState() {
        val misaLioInfo = this@KycUploadViewModel.misaLioInfo ?: return
        val document = this@KycUploadViewModel.document

        // additionalDocument is passed along as is and may be null.
        if (document != null) {
            sendAction(KycUploadAction.NavigateToAddressDocumentUpload(misaLioInfo, document, additionalDocument))
        } else {
            sendAction(KycUploadAction.NavigateToSuccess)
        }
    }

    fun uploadDocument(documentIndex: Int) {
        // This returns immediately; the coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch { submitBrisaRenDocuments(documentIndex) }
    }

    /** Uploads again from the failed document on; without a document number nothing happens. */
    fun onRetryalClicked(documentNr: Int?) {
        documentNr?.let { uploadDocument(it) }
    }

    /** Drops the failed document and goes on with the ones after it. */
    fun onRemoveFailedDocument(documentNr: Int?) {
        val index = documentNr ?: return
        // removeAt shifts later entries down, so with 3 photos, removing index 1 puts the old
        // index 2 at 1 and uploads it. Removing index 2 leaves size 2, so emitState runs. An index
        // outside the list throws IndexOutOfBoundsException.
        documentPhotos.removeAt(index)
        if (index < documentPhotos.size) uploadDocument(index) else emitState()
    }

    fun submitApplication() {
        val user = this@KycUploadViewModel.user
        // A null user takes the normal info submission.
        if (user != null && user.isDormantUpdateNeeded) {
            viewModelScope.launch { uploadKycDormantUpdateInfo() }
        } else {
            viewModelScope.launch { uploadMisaLioInfo() }
        }
    }

    companion object {}
}
