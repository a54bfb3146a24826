package wallet

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginViewModel
import com.bravenor.R
import com.bravenor.ui.EntryActivity
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import com.bravenor.ui.main.MainActivity
import dashboard.wallet.list.WalletAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.MoneyRoutes
import stubs.backend.TestBackend
import stubs.backend.await
import stubs.backend.newEmail
import stubs.backend.viewModel
import stubs.backend.waitUntil

/** J51: the wallet tab's add-wallet card opens the currency sheet, and the currency picked there opens a wallet. */
@RunWith(RobolectricTestRunner::class)
class AddWalletTest {

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aCurrencyPickedInTheAddWalletSheetOpensAWalletInIt() {
        val email = newEmail("add-wallet")
        TestBackend.standIn.addUser(email, "Secret-123")
        MoneyRoutes.register()
        val books = MoneyRoutes.booksOf(email)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val entry = Robolectric.buildActivity(EntryActivity::class.java, launcher).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        val login = viewModel<LoginViewModel>()
        login.email = email
        login.password = "Secret-123"
        login.onLoginButtonClicked()
        waitUntil("the wallet card", 20) { "Main USD" in texts(main.window.decorView) }

        // The add card (a "+") after the wallet cards.
        val cards = views(main.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is WalletAdapter }
        cards.scrollToPosition(cards.adapter!!.itemCount - 1)
        (await("the add card") { textView(main.window.decorView, "+") }.parent as View).performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val sheet = await("the currency sheet") { host.childFragmentManager.fragments.filterIsInstance<SingleChoiceSheetDialog>().firstOrNull()?.takeIf { it.view != null } }
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the currencies") { rows.childCount > 0 }
        val eur = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "EUR" in texts(it) }
        eur.performClick()

        waitUntil("the EUR wallet on screen") { "EUR Wallet" in texts(main.window.decorView) }
        assertEquals(listOf("USD", "EUR"), books.wallets.map { it.currency })
    }
}
