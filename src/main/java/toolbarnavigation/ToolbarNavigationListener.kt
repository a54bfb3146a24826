package toolbarnavigation

import android.view.View
import androidx.fragment.app.Fragment
import com.bravenor.ui.history.filter.HistoryFilterAction
import com.bravenor.ui.history.filter.HistoryFilterFragment

/**
 * Toolbar navigation click shared by screens; [kind] selects the screen, and fragment must be
 * that screen's.
 */
class ToolbarNavigationListener(
    private val kind: Int,
    private val fragment: Fragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // History filter: leaves with the filters the screen was opened with.
            10 -> (fragment as HistoryFilterFragment).viewModel.run {
                sendAction(HistoryFilterAction.NavigateBack(initialFilters))
            }
        }
    }
}
