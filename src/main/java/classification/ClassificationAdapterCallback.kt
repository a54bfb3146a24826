package classification

import app.ui.binding2.ClassificationBinding
import com.bravenor.ui.settings.classification.ClassificationFragment

/**
 * Posts the refresh of the selected question to the view's queue so it runs after the current
 * layout pass.
 */
class ClassificationAdapterCallback(
    val fragment: ClassificationFragment,
    val binding: ClassificationBinding,
) : () -> Unit {
    override fun invoke() {
        binding.questionsRecyclerView.post {
            fragment.viewModel.selectedIndex?.let { fragment.adapter.notifyItemChanged(it) }
        }
    }
}
