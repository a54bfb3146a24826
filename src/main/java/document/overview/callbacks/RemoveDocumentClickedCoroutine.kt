/*
 * Keeps the document in selectedItem for deleteDocumentCoroutine to read later, then asks for
 * delete confirmation.
 */
package document.overview.callbacks

import documents.DocumentItem

internal fun DocumentUploadViewModel.removeDocumentClickedCoroutine(document: DocumentItem) {
    selectedItem = document
    sendAction(NavigationCommand.ShowDeleteConfirmation(category = document.category))
}
