package jalnonor

import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment

/**
 * Category click of a document row; [kind] selects the screen that [target] is.
 */
class CallbackLambda(private val kind: Int, private val target: Any) : (Any?) -> Any? {

    override fun invoke(category: Any?): Any? = when (kind) {
        1 -> (target as DocumentOverviewFragment).viewModel.selectCategory(category as DocumentCategory)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
