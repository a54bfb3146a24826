/*
 * Re-filters the view model's targets on every text change; submit adds nothing, and returning
 * false keeps SearchView's default handling.
 */
package transfer.target

import androidx.appcompat.widget.SearchView
import com.bravenor.ui.payment.transfer.target.TransferTargetFragment

class SearchQueryListener(private val fragment: TransferTargetFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        fragment.viewModel.filterTargets(query = newText)
        return false
    }
}
