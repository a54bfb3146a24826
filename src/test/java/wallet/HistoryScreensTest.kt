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
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.composeNodes
import stubs.backend.text
import stubs.backend.MoneyRoutes.balanceOf
import stubs.backend.MoneyRoutes.emptyBooks
import stubs.backend.MoneyRoutes.openWallet
import stubs.backend.MoneyRoutes.recordPayment
import stubs.backend.MoneyRoutes.transactions
import stubs.backend.await
import stubs.backend.awaitEquals
import stubs.backend.click
import stubs.backend.clickText
import stubs.backend.destination
import stubs.backend.find
import stubs.backend.launchSignedIn
import stubs.backend.newEmail
import stubs.backend.settle
import stubs.backend.tap
import stubs.backend.texts
import stubs.backend.type
import stubs.backend.waitUntil
import stubs.backend.TestBackend

/** The transaction history from the wallet card: its list, filtering and searching it, and cancelling a withdrawal that awaits processing. */
@RunWith(RobolectricTestRunner::class)
class HistoryScreensTest {


    /** Taps the Compose node whose text starts with [text]. */
    private fun FragmentActivity.tap(text: String) {
        // Only a node that starts with the text and carries an OnClick action qualifies; await
        // keeps looking until one shows.
        val node = await("a Compose node showing \"$text\"") { composeNodes().firstOrNull { it.text()?.startsWith(text) == true && SemanticsActions.OnClick in it.config } }
        // The click action is invoked directly rather than through a touch, so nothing checks that
        // the node is visible or uncovered; !! fails on an OnClick with no action.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** The states of the transactions the list shows, top first. */
    private fun FragmentActivity.states() = composeNodes().mapNotNull { it.text()?.takeWhile(Char::isLetter) }.filter { it == "Completed" || it == "Awaiting" }

    /** Taps the chip showing [text] in the chip group [group] (a chip takes the tap itself, with no click listener). */
    private fun FragmentActivity.tapChip(group: Int, text: String) {
        // Matches the chip's text exactly and taps it through View.tap, which fails if the touch
        // lands on some other view.
        await("the chip $text") { (find(group) as ViewGroup).children.firstOrNull { (it as TextView).text == text } }.tap()
        settle()
    }

    @Test
    fun theFilterScreensChipsAndAmountsNarrowTheList() {
        // Dates are set relative to now, so the last-7-days filter splits them the same way on any
        // run: only the 30-day-old deposit falls outside it.
        val now = Instant.now()
        val main = launchSignedIn(newEmail("history-filter")) {
            emptyBooks()
            openWallet("w-eur", "EUR", "500.00")
            recordPayment("w-eur", 200, "500.00", now.minus(30, ChronoUnit.DAYS).toString())
            // The 40.00 withdrawal, with stateId 50, is the row the list shows as Awaiting.
            recordPayment("w-eur", 300, "40.00", now.minus(3, ChronoUnit.DAYS).toString(), stateId = 50)
            recordPayment("w-eur", 200, "60.00", now.minus(2, ChronoUnit.DAYS).toString())
            openWallet("w-usd", "USD", "0.00")
            // A second wallet whose deposit passes every filter set below; only the wallet chip
            // brings it into the list.
            recordPayment("w-usd", 200, "70.00", now.minus(1, ChronoUnit.DAYS).toString())
        }
        waitUntil("the wallet card") { "EUR Wallet" in main.texts() }
        main.clickText("History")
        // The EUR history lists newest first: the 60.00 deposit, the awaiting 40.00 withdrawal,
        // then the 500.00 deposit; the USD deposit is not in it.
        waitUntil("the three transactions") { main.states() == listOf("Completed", "Awaiting", "Completed") }

        main.click(R.id.filterButton)
        awaitEquals(R.id.historyFilterFragment) { main.destination }
        main.tapChip(R.id.sixthChipGroup, main.getString(R.string.s_deposit))
        main.tapChip(R.id.firstChipGroup, main.getString(R.string.history_filter_last_7_days))
        // A custom amount range: a minimum above the maximum shows its error and can't be applied.
        main.tapChip(R.id.secondChipGroup, main.getString(R.string.inputs_option_custom))
        // thirdInputEdit is the minimum and secondInputEdit the maximum, so 500 over 100 gives the
        // range error; lowering the minimum to 50 clears it and leaves a range of 50 to 100.
        main.type(R.id.thirdInputEdit, "500")
        main.type(R.id.secondInputEdit, "100")
        assertTrue(main.getString(R.string.clients_filter_range_error) in main.texts())
        assertFalse(main.find(R.id.submitButton).isEnabled)
        main.type(R.id.thirdInputEdit, "50")
        assertFalse(main.getString(R.string.clients_filter_range_error) in main.texts())
        // The wallet chips: the EUR wallet's history turns to the USD wallet's.
        await("the USD wallet's chip") { (main.find(R.id.seventhChipGroup) as ViewGroup).children.firstOrNull { "USD" in (it as TextView).text } }.tap()
        settle()
        // The filters now are deposits of the last 7 days, from 50 to 100, in the USD wallet.
        main.click(R.id.submitButton)

        awaitEquals(R.id.transactionHistoryFragment) { main.destination }
        waitUntil("only the USD wallet's recent deposit") {
            // The EUR 60.00 deposit would pass every other filter, so its absence shows that the
            // wallet chip took effect; the USD 70.00 deposit is then the only row.
            main.states() == listOf("Completed") && main.composeNodes().mapNotNull { it.text() }.let { shown -> shown.any { "70.00" in it } && shown.none { "60.00" in it } }
        }
    }

    @Test
    fun theHistoryLoadsItsNextPageWhenScrolledToTheEnd() {
        // Twelve deposits of 101.00 to 112.00 on consecutive days, so 112.00 is the newest and
        // 101.00 the oldest.
        val main = launchSignedIn(newEmail("history-pages")) {
            emptyBooks()
            openWallet("w-eur", "EUR", "0.00")
            (1..12).forEach { recordPayment("w-eur", 200, "${100 + it}.00", "2026-12-${it.toString().padStart(2, '0')}T10:00:00Z") }
        }
        waitUntil("the wallet card") { "EUR Wallet" in main.texts() }
        main.clickText("History")
        waitUntil("the newest deposit") { main.composeNodes().any { it.text()?.contains("112.00") == true } }
        // The oldest deposit is on the second page, which loads as the list reaches its end.
        waitUntil("the oldest deposit") {
            // Each try scrolls the first scrollable node 1000 pixels on and then settles, so the
            // list keeps moving toward its end until the oldest deposit loads or the wait times
            // out; with no such node the safe calls do nothing.
            main.composeNodes().firstOrNull { SemanticsActions.ScrollBy in it.config }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 1000f)
            settle()
            main.composeNodes().any { it.text()?.contains("101.00") == true }
        }
    }

    @Test
    fun anAwaitingWithdrawalIsCancelledFromTheHistory() {
        val email = newEmail("history-cancel")
        // A client as sign-up leaves them (Main USD with 1000), who has since deposited 500 and asked to withdraw 40.
        val main = launchSignedIn(email) {
            // With no emptyBooks, these payments are recorded into the w-usd wallet the client
            // already has.
            recordPayment("w-usd", 200, "500.00", "2026-12-01T10:00:00Z")
            recordPayment("w-usd", 300, "40.00", "2026-12-02T10:00:00Z", stateId = 50)
        }
        val user = TestBackend.standIn.users.getValue(email)
        waitUntil("the wallet card") { "Main USD" in main.texts() }
        main.clickText("History")
        awaitEquals(R.id.transactionHistoryFragment) { main.destination }

        // Only the awaiting withdrawal offers to cancel; the dialog asks first.
        main.tap("Awaiting")
        main.clickText(main.getString(R.string.transaction_history_cancel_dialog_positive_button))

        waitUntil("the cancelled withdrawal in the list") { main.composeNodes().any { it.text()?.startsWith("Cancelled") == true } }
        // Each record's state id is read from its string form, as the text between "id": and the
        // next comma; the records must now carry 300 and 200, in that order.
        assertEquals(listOf("300", "200"), user.transactions().map { it["state"].toString().substringAfter("\"id\":").substringBefore(',') })
        // The 40 held for the withdrawal is back in the wallet.
        assertEquals(java.math.BigDecimal("1500.00"), user.balanceOf("w-usd"))
    }

    @Test
    fun theHistorysSearchListsOnlyTheTransactionWithTheTypedReference() {
        val email = newEmail("history-search")
        val main = launchSignedIn(email) {
            emptyBooks()
            openWallet("w-eur", "EUR", "500.00")
            recordPayment("w-eur", 200, "500.00", "2026-12-01T10:00:00Z")
            recordPayment("w-eur", 300, "40.00", "2026-12-02T10:00:00Z", stateId = 50)
        }
        // The withdrawal is picked because the string form of its type contains Withdrawal; its
        // referenceId is what the search is given later.
        val withdrawal = TestBackend.standIn.users.getValue(email).transactions().first { "Withdrawal" in it["type"].toString() }
        waitUntil("the wallet card") { "EUR Wallet" in main.texts() }
        main.clickText("History")
        awaitEquals(R.id.transactionHistoryFragment) { main.destination }
        main.click(R.id.searchButton)
        awaitEquals(R.id.walletSearchFragment) { main.destination }
        // With nothing typed yet, the search screen lists both transactions.
        waitUntil("both transactions before anything is typed") { main.states().size == 2 }

        // A reference no transaction has leaves the list empty.
        main.type(R.id.searchInput, "T000000")
        // The empty list is recognised by this string's text showing while no state rows do.
        val empty = main.getString(R.string.wallet_dashboard_yw_section_description_title)
        waitUntil("the empty history") { main.composeNodes().any { it.text() == empty } && main.states().isEmpty() }

        // The reference's string form may carry quotes, which trim removes before it is typed.
        main.type(R.id.searchInput, withdrawal["referenceId"].toString().trim('"'))
        // The search narrows to the one transaction with that reference, the awaiting withdrawal.
        waitUntil("only the withdrawal") { main.states() == listOf("Awaiting") }
    }
}
