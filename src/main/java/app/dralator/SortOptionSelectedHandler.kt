/*
 * Applies a sort chosen in the sort dialog.
 */
package app.dralator

import com.bravenor.ui.general.dialogs.SortOptionsDialog.SortOption
import com.bravenor.ui.selranex.contest.DralaTorResultFragment

class SortOptionSelectedHandler(private val fragment: DralaTorResultFragment) :
    (SortOption) -> Unit {

    override fun invoke(sortOption: SortOption) {
        // Any result other than OptionSelected is ignored, so the sort stays unchanged.
        if (sortOption is SortOption.OptionSelected) {
            fragment.viewModel.applySort(sortOption.optionId)
        }
    }
}
