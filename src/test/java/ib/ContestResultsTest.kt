package ib

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.contest.viewmodel.ContestCampaignAction
import app.contest.viewmodel.ContestCampaignViewModel
import app.contest.viewmodel.getContestCampaignInfo
import app.contest.viewmodel.getContestCampaignResults
import com.bravenor.R
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The contest campaign dashboard: the client's standing and the ranked results of all entrants. */
@RunWith(RobolectricTestRunner::class)
class ContestResultsTest {

    init { TestBackend.standIn }

    /** Opens the contest screen as its fragment does: the ids from the arguments, then both loads. */
    private fun open(tradingAccount: String, campaign: String): ContestCampaignViewModel =
        viewModel<ContestCampaignViewModel>().apply {
            tradingAccountName = tradingAccount
            campaignId = campaign
        }

    @Test
    fun contestShowsTheCampaignAndEveryRankedEntrant() {
        signIn("contest-job@example.com")
        val viewModel = open("TA-100", "contest-1")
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
        assertTrue(state.items.last().disqualified)
    }

    @Test
    fun anAccountOutsideTheCampaignShowsAnErrorAndNoResults() {
        signIn("contest-other@example.com")
        val viewModel = open("TA-999", "contest-1")
        val actions = viewModel.actions()
        viewModel.viewModelScope.launch { viewModel.getContestCampaignResults() }
        waitUntil("the error") { actions.any { it is ContestCampaignAction.ShowError } }

        assertFalse(viewModel.stateFlow.value.isInProgress)
        assertTrue(viewModel.stateFlow.value.items.isEmpty())
    }

    @Test
    fun theRebateResultsScreenShowsTheCampaignItsTotalAndEveryRound() {
        signIn(newEmail("rebate-screen"))
        val host = hostScreen(R.id.rebateCampaignResultsFragment, bundleOf("tradingAccountName" to "TA-200", "campaignId" to "rebate-1"))
        val view = await("the rebate results screen") { host.childFragmentManager.primaryNavigationFragment?.view }

        waitUntil("the campaign's name") { view.findViewById<TextView>(R.id.campaignNameView).text.toString() == "Spring rebate" }
        waitUntil("the total rebate") { view.findViewById<TextView>(R.id.totalRebateView).text.contains("50.50") }
        waitUntil("both rounds") { view.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 2 }
    }
}
