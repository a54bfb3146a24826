package wallet

import app.wallet.WalletEvent
import app.wallet.WalletListRow
import dashboard.WalletViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.TestBackend
import stubs.backend.MoneyRoutes.emptyBooks
import stubs.backend.MoneyRoutes.openWallet
import stubs.backend.MoneyRoutes.recordPayment
import stubs.backend.actions
import stubs.backend.awaitAction
import stubs.backend.awaitEquals
import stubs.backend.signIn
import stubs.backend.viewModel

/** The wallet list: each wallet with its balance and latest transactions, and the row to add a wallet. */
@RunWith(RobolectricTestRunner::class)
class WalletListTest {

    init { TestBackend.standIn }

    /**
     * A wallet row reads as "EUR Wallet 1.00 (0)"; toPlainString keeps the scale and avoids
     * exponent form.
     */
    private fun rows(viewModel: WalletViewModel) = viewModel.stateFlow.value.walletItems.map {
        when (it) {
            is WalletListRow.WalletData -> "${it.wallet.name} ${it.wallet.balance.toPlainString()} (${it.wallet.transactions.size})"
            WalletListRow.AddWallet -> "add wallet"
        }
    }

    @Test
    fun aWalletShowsOnlyItsThreeNewestTransactions() {
        val user = signIn("wallet-latest@example.com") { emptyBooks(); openWallet("w-eur", "EUR", "0.00") }
        // Four payments with increasing timestamps; each id is a JSON string whose toString
        // carries quotes, which trim removes.
        val ids = (1..4).map { user.recordPayment("w-eur", 200, "$it.00", "2026-12-0${it}T10:00:00Z")["id"].toString().trim('"') }
        val wallets = viewModel<WalletViewModel>()
        wallets.refreshWallets()

        // Newest first: payments 4, 3 and 2; payment 1 is left out.
        awaitEquals(ids.reversed().take(3)) {
            (wallets.stateFlow.value.walletItems.firstOrNull() as? WalletListRow.WalletData)?.wallet?.transactions?.map { it.id }
        }
    }

    @Test
    fun withAWalletInEveryCurrencyThereIsNoRowToAddOne() {
        signIn("wallet-all-currencies@example.com") {
            emptyBooks()
            openWallet("w-eur", "EUR", "1.00")
            openWallet("w-gbp", "GBP", "2.00")
            openWallet("w-usd", "USD", "3.00")
        }
        val wallets = viewModel<WalletViewModel>()
        wallets.refreshWallets()

        // Three wallet rows and no "add wallet" row.
        awaitEquals(listOf("EUR Wallet 1.00 (0)", "GBP Wallet 2.00 (0)", "USD Wallet 3.00 (0)")) { rows(wallets) }
    }

    @Test
    fun aFailedRefreshStopsTheProgressAndReportsTheError() {
        signIn("wallet-unavailable@example.com") { emptyBooks(); openWallet("w-eur", "EUR", "1.00") }
        val wallets = viewModel<WalletViewModel>()
        val actions = wallets.actions()
        TestBackend.standIn.maintenanceReason = "Wallets are being moved"
        try {
            wallets.refreshWallets()
            actions.awaitAction<WalletEvent.ShowLoadWalletsError>()
        } finally {
            TestBackend.standIn.maintenanceReason = null
        }
        // Once the error is reported the progress flag must drop and no rows remain, not even the
        // add row.
        awaitEquals(false) { wallets.stateFlow.value.isInProgress }
        assertEquals(emptyList<String>(), rows(wallets))
    }
}
