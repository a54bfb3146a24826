/*
 * State reducer that hides the search field, leaving every other field unchanged.
 */
package app.dralator

internal object HideSearchField : (DralaTorResultState) -> DralaTorResultState {

    override fun invoke(state: DralaTorResultState): DralaTorResultState {
        return state.copy(isSearchFieldVisible = false)
    }
}
