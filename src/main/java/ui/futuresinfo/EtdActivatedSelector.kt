/*
 * Projects FuturesInfoState down to its ETD-activated flag for state mapping.
 */
package ui.futuresinfo

object EtdActivatedSelector : (FuturesInfoState) -> Boolean {
    override fun invoke(state: FuturesInfoState): Boolean = state.isETDActivated
}
