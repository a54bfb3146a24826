/*
 * Picks commissionVolume from IbReportsState through one shared SELECTOR instance.
 */
package ui.selranex.reports

class SecondFieldSelector : (IbReportsState) -> Any? {
    override fun invoke(state: IbReportsState): Any? = state.commissionVolume
    companion object { val SELECTOR = SecondFieldSelector() }
}
