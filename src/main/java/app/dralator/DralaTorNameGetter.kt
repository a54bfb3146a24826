/*
 * Returns the state's contest name, typed as a plain selector function.
 */
package app.dralator

object DralaTorNameGetter : (DralaTorResultState) -> Any? {
    override fun invoke(state: DralaTorResultState): Any {
        return state.contestName
    }
}
