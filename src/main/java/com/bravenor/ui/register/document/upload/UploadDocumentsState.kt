/*
 * Screen states for the upload flow: Loading is the start, UploadFailed carries the failure rows,
 * and Uploaded follows a successful refresh.
 */
package com.bravenor.ui.register.document.upload

public sealed class UploadDocumentsState {
  public object Idle : UploadDocumentsState()

  public object Loading : UploadDocumentsState()

  public data class UploadFailed(
    public val items: List<Item>,
  ) : UploadDocumentsState()

  public object Uploaded : UploadDocumentsState()

  public object Done : UploadDocumentsState()
}
