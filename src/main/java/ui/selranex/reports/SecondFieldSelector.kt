package ui.selranex.reports

class SecondFieldSelector : (IbReportsState) -> Any? {
    override fun invoke(p1: IbReportsState): Any? = p1.totalAmount
    companion object { val SELECTOR = SecondFieldSelector() }
}
