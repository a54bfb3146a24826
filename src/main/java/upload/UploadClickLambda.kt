package upload

import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment

/**
 * Upload click of a category row; [kind] selects the screen that [target] is.
 */
class UploadClickLambda(private val kind: Int, private val target: Any) : (Any?) -> Any? {

    override fun invoke(category: Any?): Any? = when (kind) {
        // Opens the document types of the clicked category.
        1 -> (target as DocumentOverviewFragment).viewModel.loadCategoryItems(category as DocumentCategory)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
