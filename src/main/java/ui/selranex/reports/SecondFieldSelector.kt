package ui.selranex.reports

class SecondFieldSelector : (IbReportsState) -> Any? {
    override fun invoke(p1: IbReportsState): Any? = p1.commissionVolume
    companion object { val SELECTOR = SecondFieldSelector() }
}
