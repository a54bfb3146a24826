/*
 * Starts the document upload as soon as the view model is built, refreshes the user after a
 * successful upload and publishes each step as screen state. retry drives the upload and turns
 * failures into rows. handleSuccessUpload runs only after a successful upload and ends in Uploaded
 * plus a one-time Success action.
 */
package com.bravenor.ui.register.document.upload

import androidx.lifecycle.viewModelScope
import app.document.usecase.ClearDocumentsUseCase
import app.document.usecase.UploadDocumentsUseCase
import app.document.usecase.UploadDocumentsUseCase.UploadDocumentsResult
import kotlinx.coroutines.launch
import app.signin.RefreshUserUseCase
import app.ui3.BaseViewModel

public class DocumentUploadViewModel(
  public val uploadDocumentsUseCase: UploadDocumentsUseCase,
  internal val clearDocumentsUseCase: ClearDocumentsUseCase,
  val refreshUserUseCase: RefreshUserUseCase,
) : BaseViewModel<UploadDocumentsState, UploadItem>(initialState = UploadDocumentsState.Loading) {
  init {
    retry()
  }

  /**
   * Uploads the pending documents again; the first upload runs from init.
   */
  fun retry() {
    // Photos and requests both come from the same container documents, which are read again on
    // every retry.
    viewModelScope.launch {
        setState { UploadDocumentsState.Loading }
        val uploadedDocumentsContainer = uploadDocumentsUseCase.uploadedDocumentsContainer
        val uploadRequestPhotos =
            UploadDocumentsUseCase.collectPhotos(uploadedDocumentsContainer.documents)
        val uploadRequests =
            UploadDocumentsUseCase.buildRequests(uploadedDocumentsContainer.documents)
        val uploadResult = uploadDocumentsUseCase.proceedWithRequest(uploadRequests, uploadRequestPhotos)
        when (uploadResult) {
          is UploadDocumentsResult.Success -> {
              viewModelScope.launch { handleSuccessUpload() }
            }
          is UploadDocumentsResult.Error -> {
              // A throwable with no message gives an empty errorMessage rather than null.
              setState {
                // Each failure becomes one row with the file's name and size.
                UploadDocumentsState.UploadFailed(items = uploadResult.failures.map { (request,
                    throwable) ->
                              Item.Failure(name = request.name,
                                  sizeBytes = request.path.length(), error = throwable,
                                  errorMessage = throwable.message.orEmpty())
                            }.toList())
              }
            }
        }
      }
  }

  private suspend fun handleSuccessUpload() {
    // Loading is set again so the screen stays busy while the user is refreshed.
    setState { UploadDocumentsState.Loading }
    val refreshUserResult = refreshUserUseCase.invoke()
    // Error gives UploadFailed with an empty list, so no file rows are shown; Cancelled leaves the
    // state at Loading.
    when (refreshUserResult) {
      is RefreshUserUseCase.RefreshUserResult.Success -> {
        setState { UploadDocumentsState.Uploaded }
        // The action carries the first document, or null when the container holds none.
        sendAction(UploadActions.Success(uploadDocumentsUseCase.uploadedDocumentsContainer.documents.firstOrNull()))
      }
      is RefreshUserUseCase.RefreshUserResult.Error -> setState { UploadDocumentsState.UploadFailed(items = emptyList()) }
      RefreshUserUseCase.RefreshUserResult.Cancelled -> Unit
    }
  }
}
