package app.wallet.ui

import android.util.Log
import callbacks.RefreshLauncher
import com.bravenor.domain.model.wallet.Transaction

/**
 * Shows the user's transactions in a paged list with pull-to-refresh.
 */
fun TransactionHistoryList(
    pagingData: dd.h0_2<M2.B0_2<Transaction>>,
    showLoading: (Boolean) -> Unit,
    showError: (Throwable) -> Unit,
    refreshTransactionList: () -> Unit,
    onCancelClicked: (Transaction) -> Unit,
    onRateInfoClicked: () -> Unit,
    onViewWalletClicked: () -> Unit,
    composer: x0.j_2,
    changed: Int
) {
    val groupComposer = composer.o(-684099646)

    // Paging data collected as lazy items
    val pagingItems = N2.f_2.a(pagingData, groupComposer)
    groupComposer.e(-832632160)
    // Remembered slot. A new false state is created only on the first composition, and later
    // passes reuse it.
    var showLoadingStateValue = groupComposer.f()
    val empty = x0.j_2.a_2.a
    val policy = x0.u1_2.a
    if (showLoadingStateValue === empty) {
        showLoadingStateValue = x0.h1_2.e(false, policy)
        groupComposer.B(showLoadingStateValue)
    }
    val showLoadingState = showLoadingStateValue as x0.m0_2<Boolean>
    groupComposer.U(false)

    // Pull-to-refresh state
    groupComposer.e(-832632089)
    // This is a separate remembered flag for the refresh spinner, kept apart from the empty-list
    // flag.
    var isRefreshingValue = groupComposer.f()
    if (isRefreshingValue === empty) {
        isRefreshingValue = x0.h1_2.e(false, policy)
        groupComposer.B(isRefreshingValue)
    }
    val isRefreshing = isRefreshingValue as x0.m0_2<Boolean>
    groupComposer.U(false)
    val pullRefreshState = v0.j_2.d(groupComposer)
    var scopeValue = groupComposer.f()
    if (scopeValue === empty) {
        // The coroutine scope is created once and stored with the composition, so refresh jobs run
        // within that composition's lifetime.
        val compositionScope = x0.P_2.f(kotlin.coroutines.f_2.d, groupComposer)
        val canceller = x0.C_2(compositionScope)
        groupComposer.B(canceller)
        scopeValue = canceller
    }
    val coroutineScope = (scopeValue as x0.C_2).d
    // The refresh action runs in the remembered scope and toggles isRefreshing around
    // refreshTransactionList.
    val refreshAction = RefreshLauncher(coroutineScope as fd.f_2, isRefreshing, refreshTransactionList, 1)

    // Handle loading states and error handling based on paging state
    when {
        // An error on the first field is handled before everything else. The error is reported,
        // and a retry is requested on every composition while the error persists.
        pagingItems.b().a is M2.O_2.a_2 -> {
            val errorState = pagingItems.b().a as M2.O_2.a_2
            // Handle error state
            showError(errorState.b)
            // Retry loading
            val presenter = pagingItems.c
            if (Log.isLoggable("Paging", 3)) {
                Log.d("Paging", "Retry signal received", null)
            }
            // Retry is skipped when the presenter's c is null.
            presenter.c?.a()
        }
        // The empty state is shown only when the end of pagination has been reached and the
        // snapshot holds zero items.
        pagingItems.b().c is M2.O_2.c_2 && pagingItems.b().c.a && pagingItems.d.value.e() == 0 -> {
            // End of pagination reached with no items
            showLoading(false)
            showLoadingState.value = true
        }
        else -> {
            // The loading indicator stays visible only while the first load state is M2.O_2.b_2.
            showLoading(pagingItems.b().a is M2.O_2.b_2)
            showLoadingState.value = false
        }
    }

    v0.j_2.a(
        isRefreshing.value,
        refreshAction,
        null,
        pullRefreshState,
        null,
        F0.b_2.b(-316564663, PullToRefreshContent(pullRefreshState, isRefreshing), groupComposer),
        F0.b_2.b(
            -73027800,
            TransactionHistoryPullRefresh(pagingItems, showLoadingState, onViewWalletClicked, onCancelClicked, onRateInfoClicked),
            groupComposer
        ),
        groupComposer,
        1769472,
        20
    )
    // A restart callback is registered so that this composable can be re-run alone with its
    // original arguments.
    val scope = groupComposer.Y()
    if (scope != null) {
        scope.d = TransactionHistoryListWrapper(
            pagingData,
            showLoading,
            showError,
            refreshTransactionList,
            onCancelClicked,
            onRateInfoClicked,
            onViewWalletClicked,
            changed
        )
    }
}
