/*
 * Function object that passes each received DocumentCategory straight to the wrapped
 * onCategoryClick callback.
 */
package app.document.ui

import com.bravenor.domain.model.document.DocumentCategory

internal class CategoryCallbackWrapper(
    private val onCategoryClick: (DocumentCategory) -> Unit,
) : (DocumentCategory) -> Unit {
    override fun invoke(documentCategory: DocumentCategory) {
        onCategoryClick(documentCategory)
    }
}
