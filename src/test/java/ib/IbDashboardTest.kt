package ib

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import beldevan.BeldeVanFragment
import com.bravenor.ui.selranex.contest.EldeVexFragment
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import com.bravenor.ui.settings.ib.loyalty.SolvoViaProgramFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowActivity
import org.robolectric.android.controller.ActivityController
import androidx.appcompat.app.AlertDialog
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.backend.IbCampaignRoutes
import stubs.backend.MoneyRoutes
import stubs.backend.WalletSettingsRoutes
import stubs.backend.WalletSettingsRoutes.wallets
import stubs.backend.await
import stubs.backend.click
import stubs.backend.destination
import stubs.backend.navController
import stubs.backend.clickText
import stubs.backend.composeNodes
import stubs.backend.text
import stubs.backend.windows
import stubs.backend.find
import stubs.backend.launchSignedIn
import stubs.backend.tap
import stubs.backend.newEmail
import stubs.backend.texts
import stubs.backend.type
import stubs.backend.waitUntil
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.jsonPrimitive
import ui.selranex.reports.BrisaRenPageFragment
import formats.DateFormats
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import stubs.backend.KycRoutes
import stubs.backend.TestBackend
import stubs.backend.awaitEquals
import androidx.lifecycle.Lifecycle
import app.jalnonor.filter.JalnoNorFilterViewModel
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.JsonElement
import stubs.backend.signIn
import stubs.backend.viewModel

/** The IB tab of a client who is an introducing broker: the dashboard's pages (IB wallets, reports, loyalty, contests). */
@RunWith(RobolectricTestRunner::class)
class IbDashboardTest {

    /** Signs in the IB that [setUp] makes and taps the IB item of the bottom navigation; waits for the dashboard's tabs. */
    private fun openIbTab(email: String, setUp: BackendStandIn.User.() -> Unit): MainActivity {
        val main = launchSignedIn(email, setUp)
        main.click(R.id.ib)
        val tabs = main.find(R.id.tabLayout) as TabLayout
        // An IB's contests are on at the stand-in: their page follows the other three.
        waitUntil("the IB dashboard's tabs") { tabs.isShown && tabs.tabCount == 4 }
        assertEquals(listOf("IB wallets", "Reports", "Loyalty", "Contests"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
        return main
    }

    /** The activity's controller, to take it through its lifecycle as the system does. */
    @Suppress("UNCHECKED_CAST")
    private fun MainActivity.controller() =
        ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(this)) as ActivityController<MainActivity>

    /** Taps the dashboard's tab [index] and returns its page of type [T] once it shows. */
    private inline fun <reified T : androidx.fragment.app.Fragment> MainActivity.page(index: Int): View {
        (find(R.id.tabLayout) as TabLayout).getTabAt(index)!!.view.tap()
        stubs.backend.settle()
        return await(T::class.java.simpleName) {
            supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<T>().firstOrNull()?.view?.takeIf { it.isShown }
        }
    }

    @Test
    fun anIbSeesItsWalletWithItsRewardsAndOpensAnotherInEuro() {
        lateinit var user: BackendStandIn.User
        val main = openIbTab(newEmail("ib-wallet")) {
            user = this
            IbCampaignRoutes.makeIntroducingBroker(this, "IBWALLET")
            with(MoneyRoutes) { emptyBooks(); openWallet("ibw-usd", "USD", "250.00", walletType = 10) }
        }
        assertEquals(View.GONE, main.findViewById<View>(R.id.unverifiedIbView).visibility)
        val wallets = main.page<BeldeVanFragment>(0)

        // The USD IB wallet: balance, all-time reward (60 of three deals), incoming (20 this month + 100 held back).
        waitUntil("the IB wallet's rewards") { "$120.00" in main.texts() }
        assertTrue(main.texts().toString(), main.texts().containsAll(listOf("USD Wallet", "$250.00", "$60.00")))
        // Each amount has its label; the card's actions read what they do.
        assertTrue(main.texts().toString(), main.texts().containsAll(listOf("Balance", "All-time reward", "Incoming reward", "Reserved", "Transfer", "Withdraw", "History")))

        // The row after the wallets opens one in another currency, picked in the currency sheet.
        val list = wallets.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        stubs.backend.settle()
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.tap()
        stubs.backend.settle()
        main.clickText("EUR")
        waitUntil("the euro IB wallet") { "EUR Wallet" in main.texts() }
        // The refresh that follows the new wallet ends its progress.
        waitUntil("the progress ended") { wallets.findViewById<View>(R.id.progressLayout).visibility == View.GONE }
        // Both are IB wallets (type 10) at the stand-in.
        assertEquals(listOf("USD" to "10", "EUR" to "10"), user.wallets().map { wallet ->
            listOf("currency", "walletType").map { wallet.getValue(it).jsonObject.getValue("id").jsonPrimitive.content }.let { it[0] to it[1] }
        })
        // The euro wallet's History, its card's third button, opens its transactions.
        stubs.backend.settle()
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ib_wallet_details_button).tap()
        waitUntil("the euro wallet's history") { main.destination == R.id.transactionHistoryFragment }
    }

    @Test
    fun anIbWithOneIbWalletAndNoOtherWalletIsToldThereIsNothingToTransferTo() {
        val main = openIbTab(newEmail("ib-one-wallet")) {
            IbCampaignRoutes.makeIntroducingBroker(this, "IBONE")
            with(MoneyRoutes) { emptyBooks(); openWallet("ibw-usd", "USD", "250.00", walletType = 10) }
        }
        main.page<BeldeVanFragment>(0)
        waitUntil("the IB wallet") { "USD Wallet" in main.texts() }
        main.clickText("Transfer")
        waitUntil("the no-target dialog") { main.getString(R.string.wallet_dialog_no_client_title) in main.texts() }
    }

    @Test
    fun anIbReadsThePeriodsCommissionAndVolumeOnTheReportsPageAndPicksACustomPeriodThenAnother() {
        val main = openIbTab(newEmail("ib-reports")) { IbCampaignRoutes.makeIntroducingBroker(this, "IBREPORTS") }
        val reports = main.page<BrisaRenPageFragment>(1)

        // This month: two deals of 12.5 + 7.5 on 3 + 2 lots (the deal excluded from commission and another IB's are left out).
        val volume = reports.findViewById<TextView>(R.id.amountText)
        val commission = reports.findViewById<TextView>(R.id.headerText)
        waitUntil("this month's volume and commission") { volume.text.toString() == "5.00" && commission.text.toString() == "20.00" }
        // The app left for another and brought back: the commission stays in its box, the period's name in the Period box.
        main.controller().pause().stop().restart().start().resume()
        stubs.backend.settle()
        assertEquals("20.00", commission.text.toString())
        // The page shows its own views, labelled, and none of the registration step's that share its layout; the dates show for Custom only.
        assertTrue(main.texts().toString(), main.texts().containsAll(listOf("Commission", "Volume", "This month")))
        assertEquals("Period", reports.findViewById<TextInputLayout>(R.id.dateRangeLabelView).hint.toString())
        assertFalse(main.texts().toString(), "Start date" in main.texts() || "End date" in main.texts())
        assertFalse(reports.findViewById<View>(R.id.emailLayout).isShown || reports.findViewById<View>(R.id.button).isShown)

        // The Period box opens the periods; Custom shows the start and end dates' boxes.
        fun pickPeriod(name: String) {
            main.click(R.id.dateRangeLabelView)
            await("the period dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
            main.clickText(name)
            waitUntil("the period $name") { reports.findViewById<TextView>(R.id.dropdownField).text.toString() == name }
        }
        pickPeriod("Custom")
        waitUntil("the custom dates' boxes") { reports.findViewById<View>(R.id.customDateRangePicker).isShown }
        assertTrue(main.texts().toString(), main.texts().containsAll(listOf("Start date", "End date")))

        // Each box opens its calendar, where the date is typed; the box shows it.
        val page = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }.filterIsInstance<BrisaRenPageFragment>().single()
        fun pickDate(box: Int, date: LocalDate) {
            main.click(box)
            val calendar = await("the calendar") { page.childFragmentManager.findFragmentByTag("datePicker") as androidx.fragment.app.DialogFragment? }
            waitUntil("the calendar to show") { calendar.dialog?.isShowing == true }
            calendar.dialog!!.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).tap()
            stubs.backend.settle()
            calendar.dialog!!.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date).editText!!
                .setText(date.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")))
            calendar.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button).tap()
            waitUntil("the calendar to close") { page.childFragmentManager.findFragmentByTag("datePicker") == null }
        }
        // From the day before last year's deal (40 on 10 lots) to now: all three deals.
        val lastYearsDeal = LocalDate.now(ZoneOffset.UTC).withDayOfYear(1).minusDays(100)
        pickDate(R.id.secondActionButton, lastYearsDeal.minusDays(1))
        waitUntil("the custom range's volume and commission") { volume.text.toString() == "15.00" && commission.text.toString() == "60.00" }
        val shown = DateTimeFormatter.ofPattern(DateFormats.datePattern)
        assertEquals(lastYearsDeal.minusDays(1).format(shown), reports.findViewById<TextView>(R.id.thirdInputField).text.toString())

        // An end date before the start: the end box says so.
        val endLayout = reports.findViewById<TextInputLayout>(R.id.secondInputLayout)
        pickDate(R.id.firstActionButton, LocalDate.of(2020, 1, 15))
        waitUntil("the end date's error") { endLayout.error == main.getString(R.string.error_delta_bank_already_exists) }
        assertEquals(null, reports.findViewById<TextInputLayout>(R.id.thirdInputLayout).error)
        // The day after last year's deal: that deal only.
        pickDate(R.id.firstActionButton, lastYearsDeal.plusDays(1))
        waitUntil("the custom range's end") { volume.text.toString() == "10.00" && commission.text.toString() == "40.00" && endLayout.error == null }
        assertEquals(lastYearsDeal.plusDays(1).format(shown), reports.findViewById<TextView>(R.id.secondInputField).text.toString())

        // Another period hides the dates: this year's two deals.
        pickPeriod("This year")
        waitUntil("this year's volume") { volume.text.toString() == "5.00" && commission.text.toString() == "20.00" }
        assertFalse(reports.findViewById<View>(R.id.customDateRangePicker).isShown)
    }

    @Test
    fun thePeriodDialogOpenWhenTheScreenTurnsClosesAndThePeriodBoxOpensItAgain() {
        val main = openIbTab(newEmail("ib-turn")) { IbCampaignRoutes.makeIntroducingBroker(this, "IBTURN") }
        main.page<BrisaRenPageFragment>(1)
        main.click(R.id.dateRangeLabelView)
        await("the period dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
        // The screen turns: the activity is made anew from its saved state, its fragments with it.
        val turned = main.controller().recreate().get()
        val reports = turned.page<BrisaRenPageFragment>(1)
        waitUntil("the restored period dialog closed") { turned.windows().size == 1 }
        turned.click(R.id.dateRangeLabelView)
        await("the period dialog again") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? AlertDialog }
        turned.clickText("Last month")
        waitUntil("the period Last month") { reports.findViewById<TextView>(R.id.dropdownField).text.toString() == "Last month" }
    }

    @Test
    fun anIbOpensItsClientsFromTheReportsVolumeAndFiltersThemByCountryButNotByAVolumeRangeTheWrongWayRound() {
        val main = openIbTab(newEmail("ib-clients")) { IbCampaignRoutes.makeIntroducingBroker(this, "IBCLIENTS") }
        val volume = main.page<BrisaRenPageFragment>(1).findViewById<TextView>(R.id.amountText)
        waitUntil("this month's volume") { volume.text.toString() == "5.00" }
        // The app drops a navigation within 200 ms of the last one: the user taps again if nothing opened.
        waitUntil("the clients report") {
            if (main.destination == R.id.selraNexFragment) volume.tap().also { stubs.backend.settle() }
            main.destination == R.id.cybeRoFragment
        }

        // The stand-in's two referred clients, with their deals' totals.
        fun names() = main.composeNodes().mapNotNull { it.text() }
        waitUntil("both clients") { listOf("Anna Berger", "Luis Ortega").all { name -> names().any { name in it } } }
        assertTrue(main.texts().toString(), "Clients" in main.texts())

        main.click(R.id.filterChip)
        waitUntil("the filter screen") { main.destination == R.id.cybeRoFilterFragment }
        // A custom volume whose max is below its min: its field says so and the filters can't be applied until the custom volume goes.
        main.tapChip("Custom")
        // A number and its comma separator, not a number yet: the form takes it as no bound.
        main.type(R.id.minVolumeView, "1,")
        main.type(R.id.minVolumeView, "10")
        main.type(R.id.maxVolumeView, "5")
        // Apply goes off as the max is typed, before the field loses focus.
        assertFalse(main.find(R.id.submitButton).isEnabled)
        main.type(R.id.minVolumeView, "10")
        assertEquals(main.getString(R.string.ib_clients_filter_invalid_max_volume), (main.find(R.id.maxVolumeLayout) as TextInputLayout).error)
        assertFalse(main.find(R.id.submitButton).isEnabled)
        main.tapChip("Custom")
        assertTrue(main.find(R.id.submitButton).isEnabled)
        // Filtered by Germany, picked on the filter screen: only Anna is left.
        main.tapChip("Germany")
        main.click(R.id.submitButton)
        waitUntil("Germany's clients") { main.destination == R.id.cybeRoFragment && names().none { "Luis Ortega" in it } && names().any { "Anna Berger" in it } }
        assertEquals("Filters (1)", (main.find(R.id.filterChip) as TextView).text.toString())
    }

    @Test
    fun anIbOpensItsIncomeFromTheReportsCommissionAndFiltersItByAClientsAccountThenByTheirCountry() {
        val main = openIbTab(newEmail("ib-income")) { IbCampaignRoutes.makeIntroducingBroker(this, "IBINCOME") }
        val commission = main.page<BrisaRenPageFragment>(1).findViewById<TextView>(R.id.headerText)
        waitUntil("this month's commission") { commission.text.toString() == "20.00" }
        // The app drops a navigation within 200 ms of the last one: the user taps again if nothing opened.
        waitUntil("the income report") {
            if (main.destination == R.id.selraNexFragment) commission.tap().also { stubs.backend.settle() }
            main.destination == R.id.jalnoNorFragment
        }

        // The stand-in's deals of the IB's clients, newest first: Anna's two and Luis's one (the excluded deal is held back).
        fun rows() = main.composeNodes().mapNotNull { it.text() }
        waitUntil("the incomes") { rows().count { "Anna Berger" in it } == 2 && rows().any { "Luis Ortega" in it } }
        assertTrue(main.texts().toString(), "Income" in main.texts())

        // Filtered by Luis's account, picked among the clients' accounts on the filter screen.
        main.click(R.id.chipFilters)
        waitUntil("the filter screen") { main.destination == R.id.jalnoNorFilterFragment }
        main.click(R.id.selectClientLayout)
        main.tapChip("700102")
        main.click(R.id.btnApplyFilters)
        waitUntil("Luis's incomes") { main.destination == R.id.jalnoNorFragment && rows().none { "Anna Berger" in it } && rows().count { "Luis Ortega" in it } == 1 }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btnClearFilters).visibility)

        // Then by Germany, picked among the clients' countries once the filters are cleared: the stand-in keeps Anna's deals only.
        waitUntil("the filter screen again") {
            if (main.destination == R.id.jalnoNorFragment) main.click(R.id.chipFilters)
            main.destination == R.id.jalnoNorFilterFragment
        }
        main.click(R.id.btnClearAll)
        // Both clients' countries are offered: Anna's Germany and Luis's Spain.
        assertTrue(main.texts().toString(), main.texts().containsAll(listOf("Germany", "Spain")))
        main.tapChip("Germany")
        main.click(R.id.btnApplyFilters)
        waitUntil("Germany's incomes") { main.destination == R.id.jalnoNorFragment && rows().none { "Luis Ortega" in it } && rows().count { "Anna Berger" in it } == 2 }
    }

    @Test
    fun aFailedIncomeLoadIsRetriedOnceAndNotAgainAndAgain() {
        val main = openIbTab(newEmail("ib-income-down")) { IbCampaignRoutes.makeIntroducingBroker(this, "IBINCDOWN") }
        val commission = main.page<BrisaRenPageFragment>(1).findViewById<TextView>(R.id.headerText)
        waitUntil("this month's commission") { commission.text.toString() == "20.00" }
        // The income's requests fail, as they do offline; every other request goes through.
        val requests = AtomicInteger()
        val down: (String, String, Map<String, String>, String, BackendStandIn.Session?) -> Pair<Int, JsonElement>? = { method, path, _, _, _ ->
            if (method == "GET" && path == "mapi/deals") { requests.incrementAndGet(); 500 to buildJsonObject { put("code", "Unavailable"); put("message", "Try again later") } } else null
        }
        TestBackend.standIn.routes.add(0, down)
        try {
            waitUntil("the income report") {
                if (main.destination == R.id.selraNexFragment) commission.tap().also { stubs.backend.settle() }
                main.destination == R.id.jalnoNorFragment
            }
            // One load and its one retry: the app's network layer tries an answer of 500 four times each.
            waitUntil("the failed load and its retry") { requests.get() >= 8 }
            repeat(3) { stubs.backend.settle() }
            assertEquals(8, requests.get())
        } finally {
            TestBackend.standIn.routes.remove(down)
        }
    }

    @Test
    fun theIncomeFilterOffersTheCountryOfAClientWithCommissionListedAfterOneWithout() {
        signIn(newEmail("ib-countries")) {
            IbCampaignRoutes.makeIntroducingBroker(this, "IBCOUNTRY")
            // Listed first: a German client whose deal earned no commission, before Anna (Germany) and Luis (Spain).
            val jonas = IbCampaignRoutes.Client("700103", "Jonas Weber", "Standard", "DE" to "Germany", "EUR", Instant.now().minus(400, ChronoUnit.DAYS))
            IbCampaignRoutes.stateOf(this).deals.add(0, IbCampaignRoutes.Deal("ib-IBCOUNTRY", Instant.now(), 0.0, 1.0, client = jonas))
        }
        val filter = viewModel<JalnoNorFilterViewModel>()
        waitUntil("the clients' countries") { filter.countryFilterItems.isNotEmpty() }
        assertEquals(listOf("Germany", "Spain"), filter.countryFilterItems.map { it.name })
    }

    @Test
    fun aFailedTierListShowsItsErrorOnceAndNotAgainWhenTheLoyaltyPageStartsAgain() {
        val down: (String, String, Map<String, String>, String, BackendStandIn.Session?) -> Pair<Int, JsonElement>? = { method, path, _, _, _ ->
            if (method == "GET" && path == "mapi/introducing-brokers/loyalty-tiers") 500 to buildJsonObject { put("code", "Unavailable"); put("message", "Try again later") } else null
        }
        TestBackend.standIn.routes.add(0, down)
        try {
            val main = openIbTab(newEmail("ib-tiers-down")) { IbCampaignRoutes.makeIntroducingBroker(this, "IBTIERS") }
            main.page<SolvoViaProgramFragment>(2)
            fun snackbar() = main.windows().firstNotNullOfOrNull { root ->
                root.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.takeIf { it.isShown }?.text?.toString()
            }
            val error = await("the tiers' error") { snackbar() }
            waitUntil("the error to go") { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); snackbar() == null }

            // The page drops below started and starts again (the app went to the background and came back).
            val loyalty = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<SolvoViaProgramFragment>().first()
            loyalty.parentFragmentManager.beginTransaction().setMaxLifecycle(loyalty, Lifecycle.State.CREATED).commitNow()
            loyalty.parentFragmentManager.beginTransaction().setMaxLifecycle(loyalty, Lifecycle.State.RESUMED).commitNow()
            stubs.backend.settle()
            assertEquals("$error was shown once", null, snackbar())
        } finally {
            TestBackend.standIn.routes.remove(down)
        }
    }

    @Test
    fun anIbRedeemsTheRewardOfTheLoyaltyTierItsClientsLotsReached() {
        lateinit var user: BackendStandIn.User
        val main = openIbTab(newEmail("ib-loyalty")) { user = this; IbCampaignRoutes.makeIntroducingBroker(this, "IBLOYAL") }
        val loyalty = main.page<SolvoViaProgramFragment>(2)

        // 15 lots of its clients' deals reach Silver (15 lots, a prize of 150), whose reward is approved.
        val tiers = loyalty.findViewById<RecyclerView>(R.id.solvoViaProgramRecyclerView)
        waitUntil("the tiers") { tiers.adapter!!.itemCount == 2 }
        tiers.scrollToPosition(1)
        waitUntil("the Silver tier") { "SILVER" in main.texts() }
        assertTrue(main.texts().toString(), "Prize: 150" in main.texts())
        main.click(R.id.clickArea)
        // The opened tier's volume is the clients' lots, as the header above reads them.
        assertEquals("Current volume: 15.0 lots", (main.find(R.id.ibCurrentTierLevelText) as TextView).text.toString())
        main.click(R.id.getPrizeButton)

        // Redeemed at the stand-in; the tier then shows as redeemed (no arrow to open it again).
        waitUntil("the redeemed tier") { loyalty.findViewById<View>(R.id.arrowButton).visibility == View.GONE }
        assertEquals(setOf("reward-ib-IBLOYAL-2"), IbCampaignRoutes.stateOf(user).redeemedRewards)
    }

    @Test
    fun anIbOpensTheContestOfTheMonthAndReadsItsRanking() {
        val main = openIbTab(newEmail("ib-contest")) { IbCampaignRoutes.makeIntroducingBroker(this, "IBCONTEST") }
        main.page<EldeVexFragment>(3)
        waitUntil("the contest") { "IB contest of the month" in main.texts() }
        main.clickText("Details")
        waitUntil("the results") { main.destination == R.id.dralaTorResultFragment }

        // The stand-in ranks this month's IBs by the lots of their clients' deals: another IB's 500 first, this one's 5 second.
        waitUntil("the leader") { "someone-else" in main.texts() }
        assertTrue(main.texts().toString(), "500.00" in main.texts())
        waitUntil("this IB's own rank") { "Your current ranking: 2" in main.texts() }

        // Sorted by clients, most first (the sort sheet's second option, descending): this IB's two clients lead.
        main.click(R.id.dralaTorSortItem)
        main.click(R.id.sortOption2DescIcon)
        val results = main.find(R.id.recyclerView) as RecyclerView
        waitUntil("this IB first") {
            results.scrollToPosition(0)
            (results.layoutManager!!.findViewByPosition(0) as? ViewGroup)?.let { row -> "IBCONTEST" in row.texts() } == true
        }
        assertTrue(main.texts().toString(), "5.00" in main.texts())

        // The multi-tier IBs' contest is not this standard IB's: the stand-in refuses its results, the screen says why and ranks no one.
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("the dashboard") { main.destination == R.id.selraNexFragment }
        val contests = main.page<EldeVexFragment>(3).findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the multi-tier IBs' results") {
            if (main.destination == R.id.selraNexFragment) (0 until contests.childCount).map { contests.getChildAt(it) }
                .firstOrNull { "Multi-tier IB contest" in (it as ViewGroup).texts() }?.findViewById<View>(R.id.ib_contest_item_details)?.tap().also { stubs.backend.settle() }
            main.destination == R.id.dralaTorResultFragment
        }
        waitUntil("the refusal") { "Your IB account is not in the campaign Multi-tier IB contest" in main.texts() }
        assertEquals(0, (main.find(R.id.recyclerView) as RecyclerView).adapter!!.itemCount)
    }

    /** Taps the chip that shows [text] (a chip's tap checks it; it has no click listener of its own). */
    private fun MainActivity.tapChip(text: String) {
        await("the chip \"$text\"") { windows().asReversed().firstNotNullOfOrNull { root -> ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it is com.google.android.material.chip.Chip && it.isShown } } }.tap()
        stubs.backend.settle()
    }

    private fun ViewGroup.texts(): List<String> = (0 until childCount).map { getChildAt(it) }.flatMap { (it as? ViewGroup)?.texts() ?: listOfNotNull((it as? TextView)?.text?.toString()) }

    /**
     * Signs in a partner who may become an IB ([user] is its record at the stand-in), takes the IB tab's banner to the
     * registration and goes through its questionnaire's four steps to the thank-you page.
     */
    private fun registerAsIb(email: String, user: (BackendStandIn.User) -> Unit = {}, beforeAgreeing: MainActivity.() -> Unit = {}): MainActivity {
        val main = launchSignedIn(newEmail(email)) {
            user(this)
            val account = documents.getValue("mapi/account").jsonObject
            documents["mapi/account"] = JsonObject(account + mapOf(
                "status" to buildJsonObject { put("id", 2); put("name", "Activated") },
                "bravenorCompany" to buildJsonObject { put("id", 4); put("name", "Partners"); put("value", "partners") },
                "introducingBrokerRegistrationAllowed" to JsonPrimitive(true),
            ))
        }
        main.click(R.id.ib)

        // Not an IB yet: the individual referral banner, no tabs.
        waitUntil("the banner") { "Become an introducing broker and earn commission on the clients you refer." in main.texts() }
        assertEquals(View.GONE, main.findViewById<View>(R.id.verifiedIbView).visibility)
        main.clickText("Become an IB")

        // The registration screen offers the company's one programme; applying opens its questionnaire.
        waitUntil("the registration screen") { main.destination == R.id.ib_dest_registration }
        // The company's one programme is chosen, and no other can be picked.
        waitUntil("the standard programme chosen") { (main.find(R.id.autoCompleteField) as TextView).text.toString() == main.getString(R.string.ib_scheme_default) }
        assertFalse(main.find(R.id.ibProgramSelectLayoutView).isEnabled)
        main.click(R.id.applyNowButton)
        waitUntil("the questionnaire") { main.destination == R.id.ib_dest_questionnaire }

        // Four steps: two answers picked in their sheets, the marketing channels typed, the agreement confirmed.
        main.answer("Are you an IB with other brokers?", "No")
        main.answer("How many clients do you expect?", "1-10")
        main.composeNode("Which marketing channels do you use?") { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("My trading blog"))
        main.tapNode(main.composeNode("Next") { SemanticsActions.OnClick in it.config })
        main.composeNode("I confirm the IB agreement") { true }
        main.beforeAgreeing()
        main.answer("I confirm the IB agreement", "I agree")
        waitUntil("the thank-you page", 15) { main.destination == R.id.calnoRixThankYouFragment }
        return main
    }

    @Test
    fun aPartnerWhoMayBecomeAnIbAppliesFromTheBannerOfTheIbTab() {
        lateinit var user: BackendStandIn.User
        registerAsIb("ib-apply", { user = it }) {
            // Sent without confirming the agreement: the stand-in refuses it, its message shows and nothing is kept.
            tapNode(composeNode("Next") { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config })
            waitUntil("the refusal") { "The IB agreement must be confirmed" in texts() }
            assertEquals(R.id.ib_dest_questionnaire, destination)
            assertTrue(IbCampaignRoutes.stateOf(user).submittedTests.isEmpty())
            assertTrue(user.documents.getValue("mapi/account").jsonObject["introducingBroker"] !is JsonObject)
        }

        // The stand-in has the answers and the client is an IB.
        assertTrue(IbCampaignRoutes.stateOf(user).submittedTests.single().toString().contains("My trading blog"))
        assertTrue(user.documents.getValue("mapi/account").jsonObject["introducingBroker"] is JsonObject)
    }

    @Test
    fun anAnswerPickedInTheQuestionnaireShowsInItsField() {
        registerAsIb("ib-picked") {
            tapNode(composeNode("I confirm the IB agreement") { SemanticsActions.OnClick in it.config })
            clickText("I agree")
            waitUntil("the answer in its field") { composeNodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "I agree" } }
        }
    }

    @Test
    fun aNewIbReadsHowTheProgrammeWorksWritesToItsManagerAndCopiesItsCode() {
        lateinit var user: BackendStandIn.User
        val main = registerAsIb("ib-how", { user = it })
        val code = user.documents.getValue("mapi/account").jsonObject.getValue("introducingBroker").jsonObject.getValue("name").jsonPrimitive.content

        // The thank-you page's programme explains how it works: the steps with the new IB's code and its e-mail.
        waitUntil("the new IB's programme") { code in main.texts() }
        // The app drops a navigation within 200 ms of the last one (a double tap): the user taps again if nothing opened.
        waitUntil("the programme's steps") {
            if (main.destination == R.id.calnoRixThankYouFragment) main.clickText("How it works")
            main.destination == R.id.fenteFenInfoFragment && main.texts().any { code in it }
        }
        val steps = main.find(R.id.titleText) as TextView
        // Each step is numbered once, by the list's own numbers.
        assertTrue(steps.text.toString(), steps.text.startsWith("Send us an email with your promotion plan."))
        assertTrue(steps.movementMethod is android.text.method.LinkMovementMethod)

        // Its e-mail step is a link that writes to that address.
        val text = steps.text as android.text.Spanned
        text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).first().onClick(steps)
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:${user.email}", mail.dataString)

        // Its code step copies the code.
        text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).last().onClick(steps)
        assertEquals(code, (main.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).primaryClip!!.getItemAt(0).text.toString())
    }

    /**
     * An IB whose passport expires within the month taps the IB dashboard's expiring-document card: the back office's
     * "my portal" link opens document management, which lists the passport with its expiry from the stand-in.
     */
    @Test
    fun anIbWhosePassportExpiresSoonTapsItsCardAndReachesDocumentManagement() {
        val email = newEmail("ib-expiry")
        val expiry = LocalDate.now(ZoneOffset.UTC).plusDays(10).atStartOfDay().toInstant(ZoneOffset.UTC)
        val main = launchSignedIn(email) {
            IbCampaignRoutes.makeIntroducingBroker(this, "DOCEXP")
            documents["mapi/account"] = JsonObject(documents.getValue("mapi/account").jsonObject + ("documentExpirationDate" to JsonPrimitive(expiry.toString())))
            KycRoutes.received(TestBackend.standIn, email, 1, 3, "passport.jpg", expiry)
        }
        main.click(R.id.ib)
        main.tapNode(main.composeNode(main.getString(R.string.seldador_document_expiration_title)) { SemanticsActions.OnClick in it.config })
        awaitEquals(R.id.documentManagementFragment) { main.destination }
        val shown = listOf("Passport", DateTimeFormatter.ofPattern(DateFormats.datePattern).withZone(ZoneOffset.UTC).format(expiry))
        // The list scrolls to its first document, under the categories to add.
        waitUntil("the documents' list") { main.composeNodes().any { SemanticsActions.ScrollToIndex in it.config } }
        main.composeNodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(1)
        waitUntil("the passport with its expiry") { main.composeNodes().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }.containsAll(shown) } }
    }

    /** The first Compose node from the one that shows [text] on (its own or merged from its children) that matches [where]. */
    private fun MainActivity.composeNode(text: String, where: (SemanticsNode) -> Boolean): SemanticsNode = await("a Compose node with \"$text\"") {
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val nodes = views(window.decorView).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        nodes.drop(nodes.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }.takeIf { it >= 0 } ?: nodes.size)
            .firstOrNull(where)
    }

    private fun MainActivity.tapNode(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!()
        stubs.backend.settle()
    }

    /** Taps the select field of [question], picks [answer] in its sheet and goes on with Next. */
    private fun MainActivity.answer(question: String, answer: String) {
        tapNode(composeNode(question) { SemanticsActions.OnClick in it.config })
        clickText(answer)
        tapNode(composeNode("Next") { SemanticsActions.OnClick in it.config })
    }
}
