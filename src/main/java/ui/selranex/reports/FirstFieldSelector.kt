/*
 * Picks selectedDateRangeIndex from IbReportsState through one shared SELECTOR instance.
 */
package ui.selranex.reports

class FirstFieldSelector : (IbReportsState) -> Any? {
    override fun invoke(state: IbReportsState): Any? = state.selectedDateRangeIndex
    companion object { val SELECTOR = FirstFieldSelector() }
}
