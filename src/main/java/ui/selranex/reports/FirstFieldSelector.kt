package ui.selranex.reports

class FirstFieldSelector : (IbReportsState) -> Any? {
    /**
     * This is an index into dateRangeItems. Index 4 shows the custom date picker.
     */
    override fun invoke(p1: IbReportsState): Any? = p1.selectedDateRangeIndex
    companion object { val SELECTOR = FirstFieldSelector() }
}
