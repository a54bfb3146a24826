package app.document.ui

import com.bravenor.domain.model.document.DocumentCategory
import app.document.model.UploadedDocument

/**
 * Binds an UploadedDocument so a no-argument click reports that document's category.
 */
internal class CategoryClickAction(
    private val onCategoryClick: (DocumentCategory) -> Unit,
    private val state: UploadedDocument,
) : () -> Unit {
    override fun invoke() {
        onCategoryClick(state.category)
    }
}
