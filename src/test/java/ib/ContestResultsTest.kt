/*
 * Exercises the contest campaign view model and the rebate results screen under Robolectric
 * against the test backend. The view-model tests sign in, set the trading account and campaign ids
 * through open, launch the loads on the view model's own scope and poll its state flow until it
 * settles. The screen test drives the app from the main activity through a tab and the campaigns
 * list into the results fragment. The last test binds one result item through the adapter by hand.
 */
package ib

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import app.contest.viewmodel.ContestCampaignAction
import app.contest.viewmodel.ContestCampaignViewModel
import app.contest.viewmodel.getContestCampaignInfo
import app.contest.viewmodel.getContestCampaignResults
import campaign.results.CampaignResultAdapter
import campaign.results.ItemInstantMapper
import campaign2.CampaignResultItem
import com.bravenor.R
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.launch
import stubs.backend.IbCampaignRoutes
import stubs.backend.TestBackend
import stubs.backend.actions
import stubs.backend.await
import stubs.backend.awaitEquals
import stubs.backend.click
import stubs.backend.clickText
import stubs.backend.destination
import stubs.backend.find
import stubs.backend.launchSignedIn
import stubs.backend.newEmail
import stubs.backend.settle
import stubs.backend.signIn
import stubs.backend.tap
import stubs.backend.texts
import stubs.backend.viewModel
import stubs.backend.waitUntil
import ui.util.KeyedDiffCallback
import java.math.BigDecimal
import java.time.Instant
import java.util.Currency

/** The contest campaign dashboard: the client's standing and the ranked results of all entrants. */
@RunWith(RobolectricTestRunner::class)
class ContestResultsTest {

    /**
     * Reading standIn forces TestBackend's initialisation before any test body runs.
     */
    init { TestBackend.standIn }

    /** Opens the contest screen as its fragment does: the ids from the arguments, then both loads. */
    private fun open(tradingAccount: String, campaign: String): ContestCampaignViewModel =
        viewModel<ContestCampaignViewModel>().apply {
            // The ids are set before any load starts; each test launches the loads itself after
            // open returns.
            tradingAccountName = tradingAccount
            campaignId = campaign
        }

    @Test
    fun contestShowsTheCampaignAndEveryRankedEntrant() {
        signIn("contest-job@example.com")
        val viewModel = open("TA-100", "contest-1")
        // Both loads run concurrently on viewModelScope, so the wait below needs all three
        // conditions rather than any one of them.
        viewModel.viewModelScope.launch { viewModel.getContestCampaignInfo() }
        viewModel.viewModelScope.launch { viewModel.getContestCampaignResults() }
        waitUntil("the contest and its results") {
            viewModel.stateFlow.value.let { it.contestCampaignInfo != null && it.items.isNotEmpty() && !it.isInProgress }
        }

        val state = viewModel.stateFlow.value
        assertEquals("Winter contest", state.contestCampaignInfo!!.name)
        assertFalse(state.isDisqualified)
        // Twelve entrants are more than the first page of ten: the second request brings them all.
        assertEquals((1..12).toList(), state.items.map { it.ranking })
        assertEquals("Ana", state.items.first().name)
        // Only the last row's flag is checked: the twelfth entrant comes back disqualified while
        // the client's own isDisqualified above stays false.
        assertTrue(state.items.last().disqualified)
    }

    @Test
    fun anAccountOutsideTheCampaignShowsAnErrorAndNoResults() {
        signIn("contest-other@example.com")
        val viewModel = open("TA-999", "contest-1")
        // Actions are collected before the load is launched, so the ShowError it emits is
        // recorded.
        val actions = viewModel.actions()
        viewModel.viewModelScope.launch { viewModel.getContestCampaignResults() }
        waitUntil("the error") { actions.any { it is ContestCampaignAction.ShowError } }

        // After the failure the progress flag is cleared and no items are kept.
        assertFalse(viewModel.stateFlow.value.isInProgress)
        assertTrue(viewModel.stateFlow.value.items.isEmpty())
    }

    /** From the campaigns list, a rebate campaign's results show its name, its labelled total and every round. */
    @Test
    fun theRebateResultsScreenShowsTheCampaignItsTotalAndEveryRound() {
        val main = launchSignedIn(newEmail("rebate-screen"))
        main.click(R.id.information)
        (main.find(R.id.tabs) as TabLayout).getTabAt(1)!!.view.tap()
        // The tab switch is settled before contactUs is clicked, which leads to the campaigns
        // list.
        settle()
        main.click(R.id.contactUs)
        // True when this view is a TextView with exactly that text, or a ViewGroup with any
        // descendant that shows it; && binds tighter than ||, so each branch checks its own type.
        fun View.shows(text: String): Boolean = this is TextView && this.text.toString() == text || this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }
        val list = main.find(R.id.recyclerView) as RecyclerView
        // Only rows currently attached to the RecyclerView are searched, so row() stays null until
        // the campaign's row has been laid out.
        fun row() = (0 until list.childCount).map(list::getChildAt).firstOrNull { it.shows("Spring rebate") }
        await("the rebate campaign's row") { row() }
        main.clickText("Spring rebate")
        // The button is awaited until it is shown, which happens only after the row is clicked.
        await("the row's results button") { row()?.findViewById<View>(R.id.materialButton)?.takeIf { it.isShown } }.tap()
        settle()
        awaitEquals(R.id.rebateCampaignResultsFragment) { main.destination }
        waitUntil("the campaign's name") { (main.find(R.id.campaignNameView) as TextView).text.toString() == "Spring rebate" }
        // The total appears as its own label plus the amount with currency symbol and two
        // decimals.
        waitUntil("the labelled total") { main.texts().containsAll(listOf("Total rebate", "\$100.50")) }
        // Twelve rounds are more than the first page of ten: the second page is fetched as the first one shows.
        waitUntil("every round") { (main.find(R.id.recyclerView) as RecyclerView).adapter?.itemCount == 12 && "6 lots" in main.texts() }
    }

    /** A rebate round of ten lots reads "10 lots", not "1E+1 lots". */
    @Test
    fun aRoundsLotsShowAsAPlainNumber() {
        val main = launch()
        val adapter = CampaignResultAdapter(KeyedDiffCallback(ItemInstantMapper))
        // Only the lots value matters: BigDecimal("10.0") with trailing zeros stripped prints as
        // 1E+1 through toString, so "10 lots" needs plain formatting.
        adapter.submitData(main.lifecycle, PagingData.from(listOf(CampaignResultItem(Instant.EPOCH, null, BigDecimal("10.0"), null, Currency.getInstance("USD"), false, false))))
        settle()
        // After settle lets submitData deliver the item to position 0, the holder is created and
        // bound by hand, without any RecyclerView.
        val holder = adapter.onCreateViewHolder(FrameLayout(main), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("10 lots", holder.binding.rebateView.text.toString())
    }
}
