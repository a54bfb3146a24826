/*
 * Returns the state's sort field, typed as a plain selector function.
 */
package app.dralator

object DralaTorSortedByGetter : (DralaTorResultState) -> Any? {
    override fun invoke(state: DralaTorResultState): Any {
        return state.sortedBy
    }
}
