/*
 * Returns the state's current ranking, typed as a plain selector function.
 */
package app.dralator

object DralaTorCurrentRankingGetter : (DralaTorResultState) -> Any? {
    override fun invoke(state: DralaTorResultState): Any {
        return state.currentRanking
    }
}
