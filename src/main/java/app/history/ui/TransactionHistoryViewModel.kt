/*
 * Drives the transaction history screen. Filter and search inputs live in mutable fields. Each
 * reload builds a new Pager whose paging source reads those fields, and every emitted PagingData
 * is copied into TransactionHistoryState. applyFilters, onSearchChanged, loadTransactionTypes and
 * a successful cancel all reload through getTransactions. setup only stores filters, so a load
 * must follow it. onCancelConfirmed needs transactionToCancel set first.
 */
package app.history.ui

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.lifecycle.viewModelScope
import com.bravenor.domain.model.wallet.Transaction
import com.bravenor.ui.history.filter.AppliedFilters
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.contract.LocaleProvider
import app.remote.MobileApi
import app.ui3.BaseViewModel
import app.transaction.usecase.CancelTransactionUseCase
import app.transaction.usecase.TransactionHistoryUseCase
import app.wallet.PaymentMethodType

class TransactionHistoryViewModel(
    val apiService: MobileApi,
    val localeProvider: LocaleProvider,
    val cancelTransactionUseCase: CancelTransactionUseCase,
) : BaseViewModel<TransactionHistoryState, TransactionHistoryAction>(TransactionHistoryState()) {

    /**
     * Trimmed search text, or null when blank; handed to every new paging source.
     */
    var searchQuery: String? = null
    /**
     * Wrapped as one id and never split; read only when appliedFilters is null.
     */
    var selectedIdsRaw: String? = null
    var dateRange: String? = null
    var pageSize: PaymentMethodType? = null
    var appliedFilters: AppliedFilters? = null
    /**
     * Must be set before onCancelConfirmed runs; cleared after the cancel call returns, whatever
     * its result.
     */
    var transactionToCancel: Transaction? = null

    // Starts with an empty page list
    var transactions: PagingData<Transaction> = PagingData.empty()

    private var transactionsJob: Job? = null

    fun getTransactions() {
        // Stops the previous collection so only one Pager writes items into the state.
        transactionsJob?.cancel()
        transactionsJob = viewModelScope.launch {
            // The factory lambda reads appliedFilters and searchQuery each time the Pager creates
            // a source, not once here.
            val pagerFlow = Pager(
                config = PagingConfig(pageSize = 10),
                pagingSourceFactory = {
                    TransactionHistoryUseCase(
                        apiService = apiService,
                        localeProvider = localeProvider,
                        filters = appliedFilters ?: buildAppliedFilters(),
                        search = searchQuery,
                    )
                },
            ).flow
            // The cache lives in this job's scope, so the cancel above also drops it;
            // collectLatest abandons work on a page set once a newer one arrives.
            pagerFlow.cachedIn(this).collectLatest { items ->
                transactions = items
                setState { copy(items = transactions) }
            }
        }
    }

    /**
     * The active-filter count is one per selected id plus one for a non-null search query;
     * dateRange and the wallet flow are not counted.
     */
    fun buildAppliedFilters(): AppliedFilters {
        // Example: selectedIdsRaw "7" with searchQuery "ab" gives tradingPlatformIds ["7"] and
        // nrOfFilterItems 2.
        val platformIds = selectedIdsRaw?.let { listOf(it) } ?: emptyList()
        return AppliedFilters(
            nrOfFilterItems = platformIds.size + if (searchQuery != null) 1 else 0,
            tradingPlatformIds = platformIds,
            dateTypeId = dateRange,
            walletType = pageSize?.id,
        )
    }

    // Pull-to-refresh loads the list again from its first page.
    fun loadTransactionTypes() {
        getTransactions()
    }

    /**
     * The history opens filtered to the wallet (and trading account, if any) it was started for.
     */
    fun setup(defaultWalletId: String, tradingAccountId: String?, clientId: String, walletFlow: Int) {
        // Replaces any earlier filters; a null tradingAccountId leaves accountIds empty. No load
        // starts here.
        appliedFilters = AppliedFilters(walletId = defaultWalletId, accountIds = listOfNotNull(tradingAccountId), clientId = clientId, walletType = walletFlow)
        setState { copy(appliedFilters = this@TransactionHistoryViewModel.appliedFilters) }
    }

    /** What is typed on the search screen: the list then holds the transaction with that reference; blank lists all again. */
    fun onSearchChanged(text: String) {
        // Example: "  X1 " becomes "X1", while "   " becomes null and lists all again.
        searchQuery = text.trim().ifEmpty { null }
        getTransactions()
    }

    fun applyFilters(filters: AppliedFilters) {
        appliedFilters = filters
        // The state shows the new filters before the reload begins.
        setState { copy(appliedFilters = filters) }
        getTransactions()
    }

    fun onCancelConfirmed() {
        viewModelScope.launch {
            // With no selected transaction nothing runs, and isInProgress keeps its value.
            val transaction = transactionToCancel ?: return@launch
            setState { copy(isInProgress = true) }
            val result = cancelTransactionUseCase(transaction.id)
            when (result) {
                CancelTransactionUseCase.Result.Success -> getTransactions()
                is CancelTransactionUseCase.Result.Error -> sendAction(TransactionHistoryAction.ShowError(result.e))
            }
            // The reload started on success is not awaited, so progress ends before its pages
            // arrive.
            setState { copy(isInProgress = false) }
            transactionToCancel = null
        }
    }
}
