/*
 * Posts to the content view's queue a redraw of the adapter item at selectedIndex; the !! throws
 * if that index is still null.
 */
package ui.settings.classification

import app.ui.binding2.ClassificationBinding
import com.bravenor.ui.settings.classification.ClassificationFragment

class ClassificationRefreshAction(val fragment: ClassificationFragment, val view: ClassificationBinding) : Function0<Unit> {
    override fun invoke() {
        view.contentView.post { fragment.adapter.notifyItemChanged(fragment.viewModel.selectedIndex!!) }
    }
}
