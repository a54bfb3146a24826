package ib

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import beldevan.BeldeVanFragment
import com.bravenor.ui.settings.ib.loyalty.SolvoViaProgramFragment
import app.login.LoginViewModel
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.backend.IbCampaignRoutes
import stubs.backend.TestBackend
import stubs.backend.WalletSettingsRoutes
import stubs.backend.WalletSettingsRoutes.wallets
import stubs.backend.newEmail
import stubs.backend.await
import stubs.backend.waitUntil
import org.robolectric.shadows.ShadowDialog
import ui.selranex.reports.BrisaRenPageFragment

/** The IB tab of a client who is an introducing broker: the dashboard's pages and the IB wallets. */
@RunWith(RobolectricTestRunner::class)
class IbDashboardTest {

    init { IbCampaignRoutes.register(TestBackend.standIn) }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    // Stand-in for the kit's launchSignedIn until it lands.
    private fun launchSignedIn(email: String, setUp: BackendStandIn.User.() -> Unit): MainActivity {
        TestBackend.standIn.addUser(email, "Secret-123").apply(setUp)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val entry = Robolectric.buildActivity(com.bravenor.ui.EntryActivity::class.java, launcher).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        stubs.backend.settle()
        val login = stubs.backend.viewModel<LoginViewModel>()
        login.email = email
        login.password = "Secret-123"
        login.onLoginButtonClicked()
        waitUntil("the dashboard") { main.findViewById<View>(R.id.ib)?.isShown == true }
        return main
    }

    /** Signs in the client that [setUp] makes and taps the IB item of the bottom navigation; returns the IB dashboard. */
    private fun openIbTab(email: String, setUp: BackendStandIn.User.() -> Unit): Fragment {
        val main = launchSignedIn(email, setUp)
        main.findViewById<View>(R.id.ib).performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        return await("the IB dashboard") { host.childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null } }
    }

    /** The page of the dashboard's pager of type [T], once it shows. */
    private inline fun <reified T : Fragment> Fragment.page(): View =
        await(T::class.java.simpleName) { childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view?.takeIf { it.isShown } }

    @Test
    fun anIbSeesItsWalletWithItsRewardsAndOpensAnotherInEuro() {
        lateinit var user: BackendStandIn.User
        val ibTab = openIbTab(newEmail("ib-wallet")) {
            user = this
            IbCampaignRoutes.makeIntroducingBroker(this, "IBWALLET")
            with(WalletSettingsRoutes) { openWallet("ibw-usd", "USD", "250.00", walletType = 10) }
        }
        val host = ibTab.requireParentFragment()
        val dashboard = ibTab.requireView()

        // The verified IB's dashboard: its three pages under their tabs, the wallets first.
        val tabs = dashboard.findViewById<TabLayout>(R.id.tabLayout)
        waitUntil("the IB dashboard's tabs") { tabs.isShown && tabs.tabCount == 3 }
        assertEquals(listOf("IB wallets", "Reports", "Loyalty"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.unverifiedIbView).visibility)
        val pager = ibTab.page<BeldeVanFragment>()

        // The USD IB wallet: balance, all-time reward (60 of three deals), incoming (20 this month + 100 held back).
        waitUntil("the IB wallet's rewards") { "120.00" in texts(pager).joinToString() }
        val shown = texts(pager).joinToString()
        assertTrue(shown, listOf("USD Wallet", "250.00", "60.00").all { it in shown })

        // The row after the wallets opens one in another currency, picked in the currency sheet.
        val list = pager.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        stubs.backend.settle()
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.performClick()
        val sheet = stubs.backend.await("the currency sheet") { host.childFragmentManager.fragments.filterIsInstance<com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog>().firstOrNull()?.view }
        val rows = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("EUR", texts(rows).first())
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil("the euro IB wallet") { "EUR Wallet" in texts(pager).joinToString() }
        assertEquals(listOf("USD", "EUR"), user.wallets().map { it["currency"].toString() })
    }

    @Test
    fun anIbReadsThePeriodsCommissionAndVolumeOnTheReportsPageAndPicksAnotherPeriod() {
        val ibTab = openIbTab(newEmail("ib-reports")) { IbCampaignRoutes.makeIntroducingBroker(this, "IBREPORTS") }
        val tabs = ibTab.requireView().findViewById<TabLayout>(R.id.tabLayout)
        waitUntil("the IB dashboard's tabs") { tabs.isShown && tabs.tabCount == 3 }
        tabs.getTabAt(1)!!.view.performClick()
        val reports = ibTab.page<BrisaRenPageFragment>()

        // This month: two deals of 12.5 + 7.5 on 3 + 2 lots (the deal excluded from commission and another IB's are left out).
        val volume = reports.findViewById<TextView>(R.id.amountText)
        waitUntil("this month's volume") { volume.text.toString() == "5.00" }
        assertEquals("20.00", reports.findViewById<TextView>(R.id.headerText).text.toString())

        // Last year, picked in the period dialog: one deal of 40 on 10 lots.
        reports.findViewById<View>(R.id.thirdInputField).performClick()
        val periods = await("the period dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }.listView
        assertEquals("Last year", periods.adapter.getItem(3))
        shadowOf(periods).performItemClick(3)
        waitUntil("last year's volume") { volume.text.toString() == "10.00" }
        assertEquals("40.00", reports.findViewById<TextView>(R.id.headerText).text.toString())
    }

    @Test
    fun anIbRedeemsTheRewardOfTheLoyaltyTierItsClientsLotsReached() {
        lateinit var user: BackendStandIn.User
        val ibTab = openIbTab(newEmail("ib-loyalty")) { user = this; IbCampaignRoutes.makeIntroducingBroker(this, "IBLOYAL") }
        val tabs = ibTab.requireView().findViewById<TabLayout>(R.id.tabLayout)
        waitUntil("the IB dashboard's tabs") { tabs.isShown && tabs.tabCount == 3 }
        tabs.getTabAt(2)!!.view.performClick()
        val loyalty = ibTab.page<SolvoViaProgramFragment>()

        // 15 lots of its clients' deals reach Silver (15 lots, a prize of 150), whose reward is approved.
        val tiers = loyalty.findViewById<RecyclerView>(R.id.solvoViaProgramRecyclerView)
        waitUntil("the tiers") { tiers.adapter!!.itemCount == 2 }
        tiers.scrollToPosition(1)
        waitUntil("the Silver tier") { "SILVER" in texts(loyalty) }
        assertTrue(texts(loyalty).toString(), "Prize: 150" in texts(loyalty))
        loyalty.findViewById<View>(R.id.clickArea).performClick()
        val getPrize = await("the Get prize button") { loyalty.findViewById<View>(R.id.getPrizeButton).takeIf { it.isShown && it.isEnabled } }
        getPrize.performClick()

        // Redeemed at the stand-in; the tier then shows as redeemed (no arrow to open it again).
        waitUntil("the redeemed tier") { loyalty.findViewById<View>(R.id.arrowButton).visibility == View.GONE }
        assertEquals(setOf("reward-ib-IBLOYAL-2"), IbCampaignRoutes.stateOf(user).redeemedRewards)
    }
}
