/*
 * Returns the state's item list, typed as a plain selector function.
 */
package app.dralator

object DralaTorItemsGetter : (DralaTorResultState) -> Any? {
    override fun invoke(state: DralaTorResultState): Any {
        return state.items
    }
}
