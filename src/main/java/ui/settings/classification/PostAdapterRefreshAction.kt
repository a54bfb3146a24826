package ui.settings.classification

import app.ui.binding2.ActionRowBinding
import com.bravenor.ui.settings.classification.ExperiencedRetailClassificationFragment

/**
 * Posts the refresh to the view's queue so it runs after the current layout pass; the item is the one
 * a document was last asked for (selectedIndex), and before that there is none to refresh.
 */
class PostAdapterRefreshAction(val fragment: ExperiencedRetailClassificationFragment, val view: ActionRowBinding) : Function0<Unit> {
    override fun invoke() {
        view.contentView.post { fragment.viewModel.selectedIndex?.let { fragment.classificationAdapter?.notifyItemChanged(it) } }
    }
}
