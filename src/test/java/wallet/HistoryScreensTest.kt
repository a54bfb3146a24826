package wallet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.bravenor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.composeNodes
import stubs.backend.text
import stubs.backend.WalletSettingsRoutes.openWallet
import stubs.backend.WalletSettingsRoutes.recordPayment
import stubs.backend.WalletSettingsRoutes.transactions
import stubs.backend.await
import stubs.backend.awaitEquals
import stubs.backend.click
import stubs.backend.clickText
import stubs.backend.destination
import stubs.backend.find
import stubs.backend.launchSignedIn
import stubs.backend.newEmail
import stubs.backend.settle
import stubs.backend.texts
import stubs.backend.type
import stubs.backend.waitUntil
import stubs.backend.TestBackend

/** The transaction history from the wallet card: its list, searching it and cancelling a withdrawal that awaits processing. */
@RunWith(RobolectricTestRunner::class)
class HistoryScreensTest {


    /** Taps the Compose node whose text starts with [text]. */
    private fun FragmentActivity.tap(text: String) {
        val node = await("a Compose node showing \"$text\"") { composeNodes().firstOrNull { it.text()?.startsWith(text) == true && SemanticsActions.OnClick in it.config } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** The states of the transactions the list shows, top first. */
    private fun FragmentActivity.states() = composeNodes().mapNotNull { it.text()?.takeWhile(Char::isLetter) }.filter { it == "Completed" || it == "Awaiting" }

    @Test
    fun theFilterScreensTypeChipListsOnlyThoseTransactions() {
        val main = launchSignedIn(newEmail("history-filter")) {
            openWallet("w-eur", "EUR", "500.00")
            recordPayment("w-eur", 200, "500.00", "2026-12-01T10:00:00Z")
            recordPayment("w-eur", 300, "40.00", "2026-12-02T10:00:00Z", stateId = 50)
        }
        waitUntil("the wallet card") { "EUR Wallet" in main.texts() }
        main.click(R.id.primaryButton)
        waitUntil("both transactions") { main.states() == listOf("Awaiting", "Completed") }

        main.click(R.id.filterButton)
        awaitEquals(R.id.historyFilterFragment) { main.destination }
        // The type chips: a tap checks one (a chip takes the tap itself, with no click listener).
        val deposit = main.getString(R.string.s_deposit)
        await("the deposit chip") { (main.find(R.id.sixthChipGroup) as ViewGroup).children.firstOrNull { (it as TextView).text == deposit } }.performClick()
        settle()
        main.click(R.id.submitButton)

        awaitEquals(R.id.transactionHistoryFragment) { main.destination }
        waitUntil("only the deposit") { main.states() == listOf("Completed") }
    }

    @Test
    fun anAwaitingWithdrawalIsCancelledFromTheHistory() {
        val email = newEmail("history-cancel")
        val main = launchSignedIn(email) {
            openWallet("w-eur", "EUR", "500.00")
            recordPayment("w-eur", 200, "500.00", "2026-12-01T10:00:00Z")
            recordPayment("w-eur", 300, "40.00", "2026-12-02T10:00:00Z", stateId = 50)
        }
        val user = TestBackend.standIn.users.getValue(email)
        waitUntil("the wallet card") { "EUR Wallet" in main.texts() }
        main.click(R.id.primaryButton)
        awaitEquals(R.id.transactionHistoryFragment) { main.destination }

        // Only the awaiting withdrawal offers to cancel; the dialog asks first.
        main.tap("Awaiting")
        main.clickText(main.getString(R.string.transaction_history_cancel_dialog_positive_button))

        waitUntil("the cancelled withdrawal in the list") { main.composeNodes().any { it.text()?.startsWith("Cancelled") == true } }
        assertEquals(listOf("300", "200"), user.transactions().map { it["state"].toString().substringAfter("\"id\":").substringBefore(',') })
    }

    @Test
    fun theHistorysSearchListsOnlyTheTransactionWithTheTypedReference() {
        val email = newEmail("history-search")
        val main = launchSignedIn(email) {
            openWallet("w-eur", "EUR", "500.00")
            recordPayment("w-eur", 200, "500.00", "2026-12-01T10:00:00Z")
            recordPayment("w-eur", 300, "40.00", "2026-12-02T10:00:00Z", stateId = 50)
        }
        val withdrawal = TestBackend.standIn.users.getValue(email).transactions().first { "Withdrawal" in it["type"].toString() }
        waitUntil("the wallet card") { "EUR Wallet" in main.texts() }
        main.click(R.id.primaryButton)
        awaitEquals(R.id.transactionHistoryFragment) { main.destination }
        main.click(R.id.searchButton)
        awaitEquals(R.id.walletSearchFragment) { main.destination }
        waitUntil("both transactions before anything is typed") { main.states().size == 2 }

        // A reference no transaction has leaves the list empty.
        main.type(R.id.searchInput, "T000000")
        val empty = main.getString(R.string.wallet_dashboard_yw_section_description_title)
        waitUntil("the empty history") { main.composeNodes().any { it.text() == empty } && main.states().isEmpty() }

        main.type(R.id.searchInput, withdrawal["referenceId"].toString().trim('"'))
        waitUntil("only the withdrawal") { main.states() == listOf("Awaiting") }
    }
}
