package filterclicks

import android.view.View
import androidx.fragment.app.Fragment
import com.bravenor.ui.history.filter.AppliedFilters
import com.bravenor.ui.history.filter.HistoryFilterAction
import com.bravenor.ui.history.filter.HistoryFilterFragment

/**
 * Click listener shared by filter screens; [kind] selects the screen, and fragment must be that
 * screen's.
 */
class FilterClickListener(
    private val kind: Int,
    private val fragment: Fragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // History filter: every filter is cleared for the same client and wallet type, and the
            // screen clears its fields.
            6 -> (fragment as HistoryFilterFragment).viewModel.run {
                appliedFilters = AppliedFilters(clientId = appliedFilters.clientId, walletType = appliedFilters.walletType)
                startDateValid = true
                endDateValid = true
                minAmountValid = true
                maxAmountValid = true
                updateWalletFilters()
                updateAccountFilters()
                updateDateFilters()
                updateAmountFilters()
                updateTypeFilters()
                updateStateFilters()
                updateFilterState()
                sendAction(HistoryFilterAction.ResetFilters)
            }
        }
    }
}
