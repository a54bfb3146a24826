package app.document.ui

import com.bravenor.domain.model.document.DocumentCategory
import app.document.model.Document2

/**
 * Binds a Document2 so a no-argument click reports that document's category.
 */
internal class CategoryClickAction(
    private val onCategoryClick: (DocumentCategory) -> Unit,
    private val state: Document2,
) : () -> Unit {
    override fun invoke() {
        onCategoryClick(state.category)
    }
}
