/*
 * Drives the settings list to the close-account screen and checks its explanatory text. It then
 * checks that tapping that text starts an ACTION_SENDTO intent addressed to the support e-mail of
 * the loaded client's legal entity.
 */
package settings

import android.content.Intent
import android.widget.TextView
import com.bravenor.R
import com.bravenor.ui.settings.closeaccount.CloseAccountFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.newEmail
import stubs.backend.waitUntil
import stubs.backend.tap

/** Closing the account from the settings: the screen explains it, and its text opens an e-mail to the client's support. */
@RunWith(RobolectricTestRunner::class)
class CloseAccountTest {

    @Test
    fun theCloseAccountTextOpensAnEmailToSupport() {
        val (main, list) = openMore(newEmail("close-account"))
        list.tap(R.id.closeAccountView)
        val screen = main.screen as CloseAccountFragment
        // The client is loaded into the view model after the screen opens. The last assertion
        // dereferences viewModel.user with !!, so the test waits here until it is set.
        waitUntil("the screen with the client") { screen.viewModel.user != null }

        val text = screen.requireView().findViewById<TextView>(R.id.bfcas_close_the_account_text)
        assertEquals("To close your account, please write to our support team.", text.text.toString())
        text.tap()
        var email: Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns, so a second read would
        // give null. The first non-null intent is therefore kept in email through also.
        waitUntil("the e-mail app") { shadowOf(main).nextStartedActivity?.also { email = it } != null }
        assertEquals(Intent.ACTION_SENDTO, email!!.action)
        // The expected address comes from the same view model the screen uses, so the check
        // follows whichever legal entity the backend gave the client.
        assertArrayEquals(arrayOf(screen.viewModel.user!!.legalEntity.supportEmail), email!!.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }
}
