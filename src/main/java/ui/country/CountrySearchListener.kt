/*
 * Filters the shown countries as the user types in the SearchView, by writing a filtered copy into
 * the view model state.
 */
package ui.country

import androidx.appcompat.widget.SearchView
import com.bravenor.ui.country.CountryFragment

class CountrySearchListener(
    private val fragment: CountryFragment
) : SearchView.OnQueryTextListener {

    /**
     * Returning false leaves submit handling to the SearchView's default behaviour.
     */
    override fun onQueryTextSubmit(query: String) = false

    override fun onQueryTextChange(newText: String): Boolean {
        with(fragment.viewModel) {
            // Each change filters the full countryItems list, not the current state, so deleting
            // characters widens the results again. An empty query matches every item, so clearing
            // the field restores the whole list. The match ignores case and checks both name and
            // label.
            countryItems.filter {
                it.name.contains(newText, true) || it.label.contains(newText, true)
            }.also { countries ->
                setState { copy(items = countries) }
            }
        }
        return false
    }

}
