package wallet

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.LoadState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.history.ui.TransactionHistoryViewModel
import com.bravenor.domain.model.wallet.Transaction
import com.bravenor.ui.history.filter.HistoryFilterViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.TestBackend
import stubs.backend.MoneyRoutes.emptyBooks
import stubs.backend.MoneyRoutes.openWallet
import stubs.backend.MoneyRoutes.recordPayment
import stubs.backend.awaitEquals
import stubs.backend.signIn
import stubs.backend.viewModel
import stubs.backend.waitUntil

/**
 * The transaction history of a wallet: the filter screen picks filters, the history lists what the
 * backend finds for them.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryFilterTest {

    init { TestBackend.standIn }

    private val ids = mutableMapOf<String, String>()

    /** Whether the list's first page failed to load (the screen then shows its error). */
    private var refreshFailed = false

    private fun BackendStandIn.User.record(name: String, typeId: Int, amount: String, createdDate: String, stateId: Int = 200) {
        // The id's string form may carry surrounding quotes, which trim removes so it matches
        // Transaction.id.
        ids[name] = recordPayment("w-eur", typeId, amount, createdDate, stateId)["id"].toString().trim('"')
    }

    /** A client with a deposit, a withdrawal and a pending deposit in the EUR wallet. */
    private fun client(email: String) = signIn(email) {
        emptyBooks()
        openWallet("w-eur", "EUR", "0.00")
        record("deposit", 200, "1000.00", "2026-11-02T10:00:00Z")
        record("withdrawal", 300, "200.00", "2026-11-20T10:00:00Z")
        // The only record with a state other than the default 200, so a state filter of 200 leaves
        // it out.
        record("pending deposit", 200, "50.00", "2026-12-01T10:00:00Z", stateId = 100)
    }

    /** The history screen of the EUR wallet, with the list it shows (as the screen's adapter gets it). */
    private fun history(): Pair<TransactionHistoryViewModel, AsyncPagingDataDiffer<Transaction>> {
        val history = viewModel<TransactionHistoryViewModel>()
        val main: CoroutineContext = Dispatchers.Main
        history.setup("w-eur", null, "client", 1)
        // Main serves as both of the differ's dispatchers, so the list only moves while the tests
        // run the main looper; the update callbacks do nothing, as only snapshot() is read.
        val list = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<Transaction>() {
                override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction) = oldItem.id == newItem.id
                override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction) = oldItem == newItem
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {}
                override fun onRemoved(position: Int, count: Int) {}
                override fun onMoved(fromPosition: Int, toPosition: Int) {}
                override fun onChanged(position: Int, count: Int, payload: Any?) {}
            },
            main,
            main,
        )
        // refreshFailed starts false in each test, since JUnit makes a new instance for every test
        // method.
        list.addLoadStateListener { if (it.refresh is LoadState.Error) refreshFailed = true }
        CoroutineScope(Dispatchers.Main).launch {
            // distinctUntilChanged submits new PagingData only when the items change, and
            // collectLatest cancels a submitData still running when newer items arrive, since
            // submitData suspends while its data is in use.
            history.stateFlow.map { it.items }.distinctUntilChanged().collectLatest { list.submitData(it) }
        }
        history.getTransactions()
        return history to list
    }

    /**
     * An id not among the recorded ones shows as itself, so an unexpected row still appears in a
     * failed assertion.
     */
    private fun names(list: AsyncPagingDataDiffer<Transaction>) =
        list.snapshot().items.map { item -> ids.entries.firstOrNull { it.value == item.id }?.key ?: item.id }

    /** The filter screen opened from the history, for the EUR wallet. */
    private fun filterScreen(history: TransactionHistoryViewModel) = viewModel<HistoryFilterViewModel>().apply {
        onViewCreated("w-eur", "client", history.appliedFilters, 1)
    }

    /** What the type/state chips do when checked. */
    private fun HistoryFilterViewModel.check(typeIds: List<String> = emptyList(), stateIds: List<String> = emptyList()) {
        // The chips add to the lists already applied rather than replacing them; the three update
        // calls then follow in the order a checked chip makes them.
        appliedFilters.typeIds = appliedFilters.typeIds + typeIds
        appliedFilters.stateIds = appliedFilters.stateIds + stateIds
        updateTypeFilters()
        updateStateFilters()
        updateFilterState()
    }

    @Test
    fun choicesOfOneKindWidenTheListAndKindsNarrowIt() {
        client("history-type-and-state@example.com")
        val (history, list) = history()
        val filters = filterScreen(history)
        filters.check(typeIds = listOf("200", "300"), stateIds = listOf("200"))
        history.applyFilters(filters.appliedFilters)

        // Types 200 and 300 both pass but only state 200 does, so the pending deposit drops out;
        // the rest list newest first, the later withdrawal before the earlier deposit.
        awaitEquals(listOf("withdrawal", "deposit")) { names(list) }
    }

    @Test
    fun anUnavailableBackendShowsAnErrorInsteadOfAList() {
        client("history-unavailable@example.com")
        TestBackend.standIn.maintenanceReason = "History is being rebuilt"
        val list = try {
            history().second.also { waitUntil("the load error") { refreshFailed } }
        } finally {
            TestBackend.standIn.maintenanceReason = null
        }
        // After the failed first load the list holds no items.
        assertTrue(list.snapshot().items.isEmpty())
    }

    @Test
    fun anAmountTypedFromItsSeparatorOnIsTakenOnceItIsANumber() {
        client("history-partial-amount@example.com")
        val filters = filterScreen(history().first)
        // A lone separator is not a number and is not taken; the next value, .5, is. The max
        // field's lone separator must then neither throw nor disturb the minimum.
        filters.onMinAmountChanged(".")
        filters.onMinAmountChanged(".5")
        filters.onMaxAmountChanged(".")
        assertEquals(BigDecimal(".5"), filters.appliedFilters.minAmount)
    }
}
