/*
 * Picks the rows to render from the state: the current, possibly filtered, items.
 */
package ui.country

object CountryItemsSelector : (CountryState) -> List<CountryItem> {

    override fun invoke(state: CountryState): List<CountryItem> {
        return state.items
    }

}
