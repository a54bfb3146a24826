/*
 * Renders the transaction history list in the app theme, feeding it one PagingData snapshot and
 * callbacks built from the fragment. Load errors become a ShowError action sent to the fragment's
 * view model, with any Throwable that is not an Exception wrapped in one. The wallet link
 * navigates up. The other callbacks are objects built from an integer and the fragment, made anew
 * on each use.
 */
package app.history.ui

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import kotlinx.coroutines.flow.flowOf
import app.ui.binding2.ChipComposeBinding
import app.ui.bindings.PhoneVerifyCallback
import app.ui.bindings.StateObserverLauncher
import androidx.navigation.fragment.findNavController
import app.ui2.SwitchAction
import app.payment.agentconfirm.ConfirmHostActions
import app.theme.AppTheme
import app.wallet.ui.TransactionHistoryList
import com.bravenor.domain.model.wallet.Transaction
import com.bravenor.ui.history.TransactionHistoryFragment

@Composable
fun TransactionHistoryScreen(
    transactions: PagingData<Transaction>,
    fragment: TransactionHistoryFragment,
    navigator: ChipComposeBinding,
) {
    AppTheme {
        // The list takes a flow, so the single snapshot is wrapped in a one-value flow.
        val items = flowOf(transactions)

        // Each callback is passed under the TransactionHistoryList parameter it serves.
        TransactionHistoryList(
            pagingData = items,
            showLoading = { fragment.onTransactionCancel(navigator)(it) },
            showError = fragment.onTransaction(),
            refreshTransactionList = fragment.onWalletAddressReveal(),
            onCancelClicked = { fragment.onErrorStateAction()(it) },
            onRateInfoClicked = { fragment.onBalanceClick()() },
            onViewWalletClicked = fragment.onListEvent(),
        )
    }
}

/**
 * Called inside a lambda at the call site, so each callback invocation builds a fresh launcher
 * with the current navigator before invoking it.
 */
private fun TransactionHistoryFragment.onTransactionCancel(
    binding: ChipComposeBinding
): StateObserverLauncher {
    return StateObserverLauncher(5, this, binding)
}

private fun TransactionHistoryFragment.onErrorStateAction(): PhoneVerifyCallback {
    return PhoneVerifyCallback(7, this)
}

private fun TransactionHistoryFragment.onWalletAddressReveal(): SwitchAction {
    return SwitchAction(2, this)
}

private fun TransactionHistoryFragment.onBalanceClick(): ConfirmHostActions {
    return ConfirmHostActions(2, this)
}

// A failed page load is shown like any other error of the screen.
private fun TransactionHistoryFragment.onTransaction(): (Throwable) -> Unit = { error ->
    viewModel.sendAction(TransactionHistoryAction.ShowError(error as? Exception ?: Exception(error)))
}

// The wallet link leads back to the wallet the history was opened from.
private fun TransactionHistoryFragment.onListEvent(): () -> Unit = {
    findNavController().navigateUp()
}
