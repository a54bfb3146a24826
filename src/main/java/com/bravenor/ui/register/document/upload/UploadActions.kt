package com.bravenor.ui.register.document.upload

import com.bravenor.domain.model.document.Document

/**
 * One-time actions of the upload screen besides adding an item.
 */
sealed class UploadActions : UploadItem() {

    /** The documents are uploaded; [prefilledDocument] is the first of them, if any. */
    data class Success(val prefilledDocument: Document?) : UploadActions()
}
