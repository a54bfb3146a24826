package wallet

import androidx.recyclerview.widget.RecyclerView
import com.bravenor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.MoneyRoutes
import stubs.backend.clickText
import stubs.backend.find
import stubs.backend.launchSignedIn
import stubs.backend.newEmail
import stubs.backend.texts
import stubs.backend.waitUntil

/** J51: the wallet tab's add card opens the currency sheet, and the currency picked there opens a wallet. */
@RunWith(RobolectricTestRunner::class)
class AddWalletTest {

    @Test
    fun aCurrencyPickedInTheAddWalletSheetOpensAWalletInIt() {
        val email = newEmail("add-wallet")
        val main = launchSignedIn(email)
        waitUntil("the wallet card") { "Main USD" in main.texts() }

        // The add card (a "+") comes after the wallet cards.
        (main.find(R.id.recyclerView) as RecyclerView).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        main.clickText("+")
        // The sheet lists the currencies the client holds no wallet in.
        main.clickText("EUR")

        waitUntil("the EUR wallet on screen") { "EUR Wallet" in main.texts() }
        assertEquals(listOf("USD", "EUR"), MoneyRoutes.booksOf(email).wallets.map { it.currency })
    }
}
