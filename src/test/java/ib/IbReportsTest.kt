package ib

import android.view.View
import app.fentefen.FenteFenViewModel
import com.bravenor.R
import com.bravenor.ui.view.IbProgramView
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.IbCampaignRoutes
import stubs.backend.TestBackend
import stubs.backend.actions
import stubs.backend.await
import stubs.backend.hostScreen
import stubs.backend.newEmail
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
        val actions = reports.actions()

        TestBackend.standIn.maintenanceReason = "upgrade"
        try {
            reports.selectPeriod(DateRange.LAST_YEAR)
            waitUntil("the error") { actions.any { it is TestPageAction.ShowError } }
        } finally {
            TestBackend.standIn.maintenanceReason = null
        }
        assertEquals(0, reports.totals().first.compareTo(BigDecimal("20")))
        assertTrue(reports.startDate == DateRange.LAST_YEAR.startDate)
    }

    @Test
    fun theClientsScreenOfAnIbWithoutClientsShowsTheProgrammeAndItsLink() {
        signIn(newEmail("ib-clients")) { IbCampaignRoutes.makeIntroducingBroker(this, "IBCLI") }
        val host = hostScreen(R.id.cybeRoFragment)
        val view = await("the IB clients screen") { host.childFragmentManager.primaryNavigationFragment?.view }

        val programme = view.findViewById<IbProgramView>(R.id.ibProgramView)
        waitUntil("the referral link") { programme.referralUrl != null }
        assertTrue(programme.referralUrl, programme.referralUrl!!.endsWith("/register?ib=IBCLI"))
        assertEquals("IBCLI", programme.userIbProgram?.code)
        assertEquals(View.GONE, view.findViewById<View>(R.id.progressLayout).visibility)
    }
}
