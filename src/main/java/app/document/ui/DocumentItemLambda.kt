package app.document.ui

import app.document.model.Document2
import androidx.compose.runtime.Composable

/**
 * Renders DocumentTypeHeader for one fixed document as a composable lambda.
 */
class DocumentItemLambda(
    private val document: Document2,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DocumentTypeHeader(uploadedDocument = document)
    }
}
