/*
 * Function object that composes DocumentTypeHeader for the single UploadedDocument it was built
 * with.
 */
package app.document.ui

import app.document.model.UploadedDocument
import androidx.compose.runtime.Composable

class DocumentItemLambda(
    private val document: UploadedDocument,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DocumentTypeHeader(uploadedDocument = document)
    }
}
