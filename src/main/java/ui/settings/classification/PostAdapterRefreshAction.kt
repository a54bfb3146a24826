package ui.settings.classification

import app.ui.binding2.ActionRowBinding
import com.bravenor.ui.settings.classification.ExperiencedRetailClassificationFragment

/**
 * Posts the refresh to the view's queue so it runs after the current layout pass.
 */
class PostAdapterRefreshAction(val fragment: ExperiencedRetailClassificationFragment, val view: ActionRowBinding) : Function0<Unit> {
    override fun invoke() {
        view.contentView.post { fragment.classificationAdapter?.notifyItemChanged(fragment.viewModel.selectedIndex!!) }
    }
}
