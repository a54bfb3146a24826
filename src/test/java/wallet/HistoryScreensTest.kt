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

    /** The texts of the Compose nodes that show, in every window. */
    private fun FragmentActivity.nodes(): List<SemanticsNode> {
        fun roots(view: View): List<RootForTest> = when (view) {
            is RootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        return roots(window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** Taps the Compose node whose text starts with [text]. */
    private fun FragmentActivity.tap(text: String) {
        val node = await("a Compose node showing \"$text\"") { nodes().firstOrNull { it.text()?.startsWith(text) == true && SemanticsActions.OnClick in it.config } }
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

        waitUntil("the cancelled withdrawal in the list") { main.nodes().any { it.text()?.startsWith("Cancelled") == true } }
        assertEquals(listOf("300", "200"), user.transactions().map { it["state"].toString().substringAfter("\"id\":").substringBefore(',') })
    }
}
