package app.document.usecase

import app.account.state.DocumentListHolder

/**
 * Gives access to the documents held for upload, so they can be dropped before a new upload.
 */
class ClearDocumentsUseCase(val documentListHolder: DocumentListHolder)
