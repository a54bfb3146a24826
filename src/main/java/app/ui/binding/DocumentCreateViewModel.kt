/*
 * Drives a screen that captures one or two sides of a document from the camera or the gallery,
 * checks each picture and turns the pictures into a Document. An image goes to the crop screen,
 * and its result enters onCropResult; a PDF from the gallery skips cropping. onCropResult then
 * calls validatePhoto and submit. submit either moves from the front side to the back side or
 * emits ShowSuccess. onDocumentCreated then stores that document for upload. Mutable fields hold
 * the current side, the photos and the screen arguments, and DocumentCreateState holds what the
 * screen shows.
 */
package app.ui.binding

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.lifecycle.viewModelScope
import app.document.model.DocumentSide
import app.account.model.User
import app.document.usecase.ClearDocumentsUseCase
import app.document.usecase.AuthenticationServiceHolder
import app.document.usecase.CaptureImageFromCameraUseCase
import com.bravenor.app.document.usecase.CheckDocumentFileUseCase
import app.document.usecase.TestPhotoRepository
import app.riskwarning.GetRiskWarningByLegalEntityUseCase
import app.riskwarning.RiskWarning
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.domain.model.document.DocumentType
import kotlinx.coroutines.launch
import java.io.File

/**
 * Screen state lives in the base class's state flow and one-off DocumentCreateEffect events live
 * in its action channel; the two properties below expose both.
 */
class DocumentCreateViewModel(
  private val observeUserUseCase: UserSessionFactory,
  private val copyPhotoToCacheUseCase: TestPhotoRepository,
  private val captureImageFromCameraUseCase: CaptureImageFromCameraUseCase,
  private val checkPhotoFileUseCase: CheckDocumentFileUseCase,
  private val addDocumentsForUploadUseCase: ClearDocumentsUseCase,
  private val getRiskWarningByLegalEntityUseCase: GetRiskWarningByLegalEntityUseCase,
  internal val setFilePickerOpenedUseCase: AuthenticationServiceHolder
) : BaseViewModel<DocumentCreateState, DocumentCreateEffect>(
  initialState = DocumentCreateState()
) {

  var account: User? = null
  var category: DocumentCategory? = null
  var documentType: DocumentType? = null
  var documentNumber: String? = null
  /**
   * This is the side the next accepted picture is stored for. submit moves it from FRONT to BACK
   * once when the document needs both sides.
   */
  var side: DocumentSide = DocumentSide.FRONT
  var frontPhoto: DocumentPhoto? = null
  var backPhoto: DocumentPhoto? = null
  /**
   * While this is true, onGalleryClicked ignores taps. submit resets it to false when it switches
   * to the back side.
   */
  var uploading: Boolean = false
  var pendingPath: String = ""
  var countryId: String? = null
  /**
   * The screen must set this before onCameraClick can take a picture. While it is null, a click
   * with permission granted does nothing.
   */
  var imageCapture: ImageCapture? = null
  /**
   * The value's toString() is what the screen shows as modeText.
   */
  var captureMode: DocumentPhoto.CaptureMode = DocumentPhoto.Background

  val state get() = stateFlow
  val actions get() = actionChannel

  /**
   * Both coroutines run on viewModelScope. The user collection keeps account updated, while the
   * risk warning lookup here acts only if category is already BANK_STATEMENT.
   */
  init {
    viewModelScope.launch { observeUser() }
    viewModelScope.launch { getRiskWarningByLegalEntity() }

    // A UK legal entity gets 90 days and any other or unknown one gets 180. A later risk warning
    // result overwrites this value.
    val expiryDays = if (account?.legalEntity == LegalEntity.UK) 90 else 180
    setState { copy(bankStatementExpiryDays = expiryDays) }
  }

  /**
   * Lets the screen apply its own state change, for example setting isCameraEnabled, which
   * onCameraClick reads.
   */
  fun update(changeState: DocumentCreateState.() -> DocumentCreateState) = setState(changeState)

  /**
   * Takes the screen's arguments; the screen opens on the sample, and a bank statement looks up its
   * expiry now that the category is known.
   */
  fun updateData(category: DocumentCategory, documentType: DocumentType?, countryId: String?) {
    this.category = category
    this.documentType = documentType
    this.countryId = countryId
    // areBothSidesRequired is computed from the fields assigned just above, so those assignments
    // must come first.
    setState { copy(areBothSidesRequired = requiresBackSide(), isSampleVisible = true, modeText = captureMode.toString()) }
    viewModelScope.launch { getRiskWarningByLegalEntity() }
  }

  fun onSampleClick() = setState { copy(isSampleVisible = false) }

  /**
   * From Background the click selects Frame, and from any other mode it selects Background.
   */
  fun onModeSelectionClick() = selectMode(if (captureMode == DocumentPhoto.Background) DocumentPhoto.Frame else DocumentPhoto.Background)

  private fun selectMode(mode: DocumentPhoto.CaptureMode) {
    captureMode = mode
    setState { copy(modeText = mode.toString()) }
  }

  /**
   * The mode and modeText are updated even when the camera click then only asks for permission.
   */
  fun onCreateClick(mode: DocumentPhoto.CaptureMode) {
    selectMode(mode)
    onCameraClick()
  }

  /**
   * Without the camera permission it is asked for; otherwise the picture goes to the crop screen.
   */
  fun onCameraClick() {
    // isCameraEnabled changes in this class only through update.
    if (!stateFlow.value.isCameraEnabled) {
      sendAction(DocumentCreateEffect.RequestCameraPermission)
      return
    }
    val capture = imageCapture ?: return
    viewModelScope.launch {
      // Captured images always go through crop, and only the crop result reaches validation.
      when (val result = captureImageFromCameraUseCase(capture)) {
        is CaptureImageFromCameraUseCase.Result.Success -> sendAction(DocumentCreateEffect.NavigateToCrop(result.photo))
        is CaptureImageFromCameraUseCase.Result.Error -> sendAction(DocumentCreateEffect.ShowError(result.error))
      }
    }
  }

  fun onUploadClick() = onGalleryClicked()

  /**
   * A null Uri is ignored and no effect is sent.
   */
  fun onGalleryResult(uri: Uri?) {
    if (uri != null) onGallerySuccess(uri)
  }

  fun onPrimaryButtonClicked() = submit()

  /**
   * account always holds the latest emitted user.
   */
  private suspend fun observeUser() = observeUserUseCase.create().collect { user -> account = user }

  /**
   * For example, IDENTIFICATION with type id 2 needs a back side; the same category with id 3 or
   * with a null type does not.
   */
  fun requiresBackSide() = category == DocumentCategory.IDENTIFICATION &&
      (documentType?.id == 1L || documentType?.id == 2L)

  /**
   * photo becomes null when the current side has no picture yet, as happens right after submit
   * switches to BACK.
   */
  fun showCurrentPhoto() {
    val photo = if (side == DocumentSide.FRONT) frontPhoto else backPhoto
    setState { copy(photo = photo) }
  }

  fun onGalleryClicked() {
    viewModelScope.launch {
      if (!uploading) {
        sendAction(DocumentCreateEffect.NavigateToGallery)
      }
    }
  }

  fun onGallerySuccess(uri: Uri) {
    viewModelScope.launch {
      // A PDF skips the crop screen and goes straight to validation and submit; an image goes to
      // crop first.
      when (val result = copyPhotoToCacheUseCase(uri)) {
        is TestPhotoRepository.Result.Success -> when (result.photo.type) {
          DocumentPhoto.Type.IMAGE -> sendAction(DocumentCreateEffect.NavigateToCrop(result.photo))
          DocumentPhoto.Type.PDF -> onCropResult(result.photo)
        }
        is TestPhotoRepository.Result.Error -> sendAction(DocumentCreateEffect.ShowError(result.error))
      }
    }
  }

  /**
   * The picture is stored for the current side only when validatePhoto accepts it. A rejected file
   * leaves both photos unchanged and has already sent its dialog or error.
   */
  fun onCropResult(documentPhoto: DocumentPhoto) {
    viewModelScope.launch {
      if (validatePhoto(documentPhoto.path)) {
        if (side == DocumentSide.FRONT) frontPhoto = documentPhoto else backPhoto = documentPhoto
        showCurrentPhoto()
        submit()
      }
    }
  }

  fun submit() {
    // This handles the first accepted picture of a two-sided document. For type id 1, an accepted
    // front sets side to BACK and photo to null. The next accepted picture fills backPhoto, and
    // submit then emits ShowSuccess.
    if (side == DocumentSide.FRONT && requiresBackSide()) {
      side = DocumentSide.BACK
      showCurrentPhoto()
      uploading = false
      return
    }
    // Without a category or a front photo, submit returns with no effect. A null countryId becomes
    // an empty string, and back stays null for one-sided documents.
    val document = Document(
      category = category ?: return,
      type = documentType,
      countryId = countryId.orEmpty(),
      front = frontPhoto ?: return,
      back = backPhoto,
      uploadFrontId = null,
      uploadBackId = null
    )
    sendAction(DocumentCreateEffect.ShowSuccess(document))
  }

  /**
   * This replaces any documents held for upload with this one document. NavigateToUpload is sent
   * only when selfServiceProcess is true.
   */
  fun onDocumentCreated(document: Document, selfServiceProcess: Boolean) {
    viewModelScope.launch {
      addDocumentsForUploadUseCase.documentListHolder.documents = listOf(document)
      if (selfServiceProcess) sendAction(DocumentCreateEffect.NavigateToUpload)
    }
  }

  /**
   * The file is checked together with the photos already held for both sides. Only Valid returns
   * true, and every other result sends one effect before returning false.
   */
  private suspend fun validatePhoto(file: File): Boolean {
    val result = checkPhotoFileUseCase(file, listOfNotNull(frontPhoto, backPhoto))
    when (result) {
      is CheckDocumentFileUseCase.Result.Valid -> return true
      is CheckDocumentFileUseCase.Result.Error -> sendAction(DocumentCreateEffect.ShowError(result.exception))
      is CheckDocumentFileUseCase.Result.FileTooLarge -> sendAction(DocumentCreateEffect.ShowFileTooLargeDialog)
      is CheckDocumentFileUseCase.Result.FileAlreadyExists -> sendAction(DocumentCreateEffect.ShowFileAlreadyExistsDialog)
    }
    return false
  }

  /**
   * Only bank statements ask for the warning, and the callback's bankStatementExpiryDays replaces
   * the default set in init. A null account passes a null legal entity.
   */
  private suspend fun getRiskWarningByLegalEntity() {
    if (category == DocumentCategory.BANK_STATEMENT) {
      getRiskWarningByLegalEntityUseCase.invoke(account?.legalEntity) {
        handleValidation(it)
      }
    }
  }

  private fun handleValidation(legalEntityWarnings: RiskWarning) {
    setState { copy(bankStatementExpiryDays = legalEntityWarnings.bankStatementExpiryDays) }
  }
}
