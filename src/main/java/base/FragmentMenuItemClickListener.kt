/*
 * Only the sort item is consumed; it opens the sort options dialog, filled with localized titles
 * and the current order.
 */
package base

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.ui.selranex.contest.DralaTorResultFragment
import ui.util.navigateWhenResumed

/**
 * Toolbar menu of the contest results: the sort item opens the sort options, which answer under
 * request code "50".
 */
class FragmentMenuItemClickListener(private val fragment: DralaTorResultFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning false leaves any other menu item to other handlers.
        if (item.itemId != R.id.dralaTorSortItem) return false
        // optionSelected is the ordinal of the current sortOrder, so reordering that enum changes
        // which option appears selected.
        fragment.navigateWhenResumed(
            DialogDirections.actionGlobalSortOptionsDialog(
                title = fragment.getString(R.string.ib_tools_sort_by),
                firstOptionTitle = fragment.getString(R.string.ib_tools_rank),
                secondOptionTitle = fragment.getString(R.string.ib_tools_pnl_usd),
                optionSelected = fragment.viewModel.sortOrder.ordinal,
            ),
        )
        return true
    }
}
