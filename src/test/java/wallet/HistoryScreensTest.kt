package wallet

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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
import stubs.backend.launchSignedIn
import stubs.backend.newEmail
import stubs.backend.settle
import stubs.backend.texts
import stubs.backend.waitUntil
import stubs.backend.TestBackend

/** The transaction history from the wallet card: its list and cancelling a withdrawal that awaits processing. */
@RunWith(RobolectricTestRunner::class)
class HistoryScreensTest {


    /** Taps the Compose node whose text starts with [text]. */
    private fun FragmentActivity.tap(text: String) {
        val node = await("a Compose node showing \"$text\"") { composeNodes().firstOrNull { it.text()?.startsWith(text) == true && SemanticsActions.OnClick in it.config } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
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
}
