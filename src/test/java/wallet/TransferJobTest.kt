package wallet

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.transfer.overview2.TransferOverviewAction
import app.transfer.overview2.TransferOverviewViewModel
import app.wallet.PaymentMethodType
import com.bravenor.R
import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.domain.model.transfer.TransferTransactionItem
import com.bravenor.ui.payment.transfer.TargetDirection
import com.bravenor.ui.payment.transfer.TransferViewModel
import com.google.android.material.appbar.MaterialToolbar
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.TestBackend
import stubs.backend.WalletSettingsRoutes
import stubs.backend.WalletSettingsRoutes.balanceOf
import stubs.backend.WalletSettingsRoutes.openTradingAccount
import stubs.backend.WalletSettingsRoutes.openWallet
import stubs.backend.WalletSettingsRoutes.tradingBalanceOf
import stubs.backend.actions
import stubs.backend.awaitAction
import stubs.backend.hostScreen
import stubs.backend.newEmail
import stubs.backend.signIn
import stubs.backend.viewModel
import stubs.backend.waitUntil

/**
 * The transfer job: on the transfer screen the client picks a wallet and one of its trading accounts,
 * types an amount and confirms it on the overview screen; the money moves on the backend.
 */
@RunWith(RobolectricTestRunner::class)
class TransferJobTest {

    init { TestBackend.standIn }

    @Test
    fun transferFromAWalletToItsTradingAccountMovesTheAmount() {
        val user = signIn("transfer-job@example.com") {
            openWallet("w-eur", "EUR", "500.00")
            openTradingAccount("ta-1", "w-eur")
        }
        val form = viewModel<TransferViewModel>()
        waitUntil("the wallets and accounts") { form.getSortedWallets().isNotEmpty() && form.tradingAccounts.isNotEmpty() }

        // The target picker lists each wallet followed by its accounts.
        val targets = form.buildTargetItems(null)
        val wallet = targets.single { it.type == TransferTargetItem.Type.WALLET }
        val account = targets.single { it.type == TransferTargetItem.Type.TRADING_ACCOUNT }
        form.paymentMethodType = PaymentMethodType.WALLET
        form.fromItem = wallet
        form.toItem = account
        form.getExchangeRate(false)
        form.direction = TargetDirection.FROM
        form.fromAmount = BigDecimal("120")
        form.updateAmounts()
        waitUntil("the amounts") { form.stateFlow.value.toAmount == "120.00" }
        assertTrue("confirm enabled", form.stateFlow.value.isConfirmEnabled)

        val overview = viewModel<TransferOverviewViewModel>()
        val actions = overview.actions()
        waitUntil("the overview's accounts") { overview.tradingAccounts.isNotEmpty() }
        overview.initialize(
            TransferTransactionItem(wallet, account, form.fromAmount, form.toAmount, form.direction, form.exchangeRate),
            PaymentMethodType.WALLET.id,
        )
        overview.viewModelScope.launch { overview.confirm() }

        val done = actions.awaitAction<TransferOverviewAction.NavigateToSuccess>()
        assertEquals(BigDecimal("120.00"), done.transaction.fromWalletAmount)
        assertEquals(BigDecimal("380.00"), user.balanceOf("w-eur"))
        assertEquals(BigDecimal("120.00"), user.tradingBalanceOf("ta-1"))
    }

    @Test
    fun theTargetScreenListsTheWalletAndItsAccount() {
        signIn(newEmail("transfer-target")) {
            openWallet("w-usd", "USD", "75.00")
            openTradingAccount("ta-2", "w-usd")
        }
        val form = viewModel<TransferViewModel>()
        waitUntil("the wallets and accounts") { form.getSortedWallets().isNotEmpty() && form.tradingAccounts.isNotEmpty() }
        val targets = form.buildTargetItems(null)

        // The transfer screen opens the picker for its "to" side with the targets it built.
        val host = hostScreen(R.id.transferTargetFragment, bundleOf("target" to TargetDirection.TO.id, "items" to targets.toTypedArray()))
        waitUntil("the target rows") { host.view?.findViewById<RecyclerView>(R.id.filterList)?.childCount == 2 }
        val screen = host.requireView()
        assertEquals("Transfer to", screen.findViewById<MaterialToolbar>(R.id.topAppBar).title.toString())
        val accountRow = screen.findViewById<RecyclerView>(R.id.filterList).getChildAt(1)
        assertEquals("Trading account ${targets[1].title}", accountRow.findViewById<TextView>(R.id.targetTitleText).text.toString())
    }
}
