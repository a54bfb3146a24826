/*
 * State reducer that shows the search field, leaving every other field unchanged.
 */
package app.dralator

internal object ShowSearchField : (DralaTorResultState) -> DralaTorResultState {

    override fun invoke(state: DralaTorResultState): DralaTorResultState {
        return state.copy(isSearchFieldVisible = true)
    }
}
