/*
 * Filters the view model's results as the search text changes. Each keystroke stores the query,
 * rebuilds displayedResults and then re-applies the current sort.
 */
package app.dralator

import androidx.appcompat.widget.SearchView
import com.bravenor.ui.selranex.contest.DralaTorResultFragment
import java.util.Locale

class DralaTorSearchListener(private val fragment: DralaTorResultFragment) :
    SearchView.OnQueryTextListener {

    /**
     * Returning false leaves submit handling to the SearchView.
     */
    override fun onQueryTextSubmit(query: String?) = false

    override fun onQueryTextChange(newText: String) = with(fragment.viewModel) {
        searchQuery = newText

        // Local copy of the full list, which is never changed here.
        val allResults = allResults
        if (newText.isEmpty()) {
            // No query: drop the filtered list and re-apply the current sort
            displayedResults = emptyList()
            applySort(sortOrder.ordinal)
        } else {
            // The query is uppercased with the root locale before matching, so "ab" matches an
            // ibCode such as "XAB1".
            displayedResults = allResults.filter {
                it.ibCode.contains(newText.uppercase(Locale.ROOT))
            }
            applySort(sortOrder.ordinal)
        }

        // True marks the change as handled.
        true
    }
}
