/*
 * Returns whether the search field is visible, typed as a plain selector function.
 */
package app.dralator

object DralaTorSearchFieldVisibleGetter : (DralaTorResultState) -> Any? {
    override fun invoke(state: DralaTorResultState): Any {
        return state.isSearchFieldVisible
    }
}
