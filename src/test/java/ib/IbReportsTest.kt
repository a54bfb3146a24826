package ib

import app.fentefen.FenteFenViewModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.IbCampaignRoutes
import stubs.backend.TestBackend
import stubs.backend.actions
import stubs.backend.signIn
import stubs.backend.viewModel
import stubs.backend.waitUntil
import ui.selranex.reports.DateRange
import ui.selranex.reports.IbReportsViewModel
import ui.selranex.reports.TestPageAction

/** The IB reports screen: the commission and volume of the IB's clients over a chosen period. */
@RunWith(RobolectricTestRunner::class)
class IbReportsTest {

    init { TestBackend.standIn }

    /** Signs in an IB and opens the IB dashboard (which loads the IB's info), then the reports. */
    private fun openReports(email: String, code: String): IbReportsViewModel {
        signIn(email) { IbCampaignRoutes.makeIntroducingBroker(this, code) }
        viewModel<FenteFenViewModel>()
        return viewModel<IbReportsViewModel>()
    }

    private fun IbReportsViewModel.totals() = stateFlow.value.commissionAmount to stateFlow.value.commissionVolume

    @Test
    fun aFailedReportKeepsTheTotalsAndShowsTheError() {
        val reports = openReports("ib-reports-down@example.com", "IBDOWN")
        waitUntil("this month's totals") { reports.stateFlow.value.commissionAmount.signum() != 0 }
        // Collected before the failure, so the ShowError sent afterwards is captured.
        val actions = reports.actions()

        TestBackend.standIn.maintenanceReason = "upgrade"
        try {
            reports.selectPeriod(DateRange.LAST_YEAR)
            waitUntil("the error") { actions.any { it is TestPageAction.ShowError } }
        } finally {
            // Runs even if the wait fails, so later tests don't hit maintenance.
            TestBackend.standIn.maintenanceReason = null
        }
        // compareTo ignores scale: 20.00 matches 20, where equals would not.
        assertEquals(0, reports.totals().first.compareTo(BigDecimal("20")))
        // The picked period stays selected despite the failure.
        assertTrue(reports.startDate == DateRange.LAST_YEAR.startDate)
    }
}
