package app.history.ui

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import kotlinx.coroutines.flow.flowOf
import app.ui.binding2.ChipComposeBinding
import app.ui.bindings.PhoneVerifyCallback
import app.ui.bindings.StateObserverLauncher
import app.ui.events.FragmentEventCallback
import app.ui2.SwitchAction
import app.jalnonor.filter.ScreenEventHandler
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
        // Wraps the single list value in a flow, since TransactionHistoryList takes a flow.
        val items = flowOf(transactions)

        // Argument order is positional and has to match the TransactionHistoryList parameters.
        TransactionHistoryList(
            items,
            fragment.onTransactionCancel(navigator),
            fragment.onTransaction(),
            fragment.onBalanceClick(),
            fragment.onErrorStateAction(),
            fragment.onWalletAddressReveal(),
            fragment.onListEvent()
        )
    }
}

private fun TransactionHistoryFragment.onTransactionCancel(
    binding: ChipComposeBinding
): StateObserverLauncher {
    // The leading integer selects the behaviour inside the shared callback class, so it must stay
    // paired with this handler.
    return StateObserverLauncher(5, this, binding)
}

private fun TransactionHistoryFragment.onErrorStateAction(): PhoneVerifyCallback {
    // Same pattern: the number chooses the branch in PhoneVerifyCallback that this screen uses.
    return PhoneVerifyCallback(7, this)
}

private fun TransactionHistoryFragment.onWalletAddressReveal(): SwitchAction {
    // SwitchAction and ConfirmHostActions both use 2, but the numbers belong to separate classes
    // and are not linked.
    return SwitchAction(2, this)
}

private fun TransactionHistoryFragment.onBalanceClick(): ConfirmHostActions {
    return ConfirmHostActions(2, this)
}

private fun TransactionHistoryFragment.onTransaction(): ScreenEventHandler {
    return ScreenEventHandler(7, this)
}

private fun TransactionHistoryFragment.onListEvent(): FragmentEventCallback {
    return FragmentEventCallback(6, this)
}
