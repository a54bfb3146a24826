package settings

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.bravenor.R
import com.bravenor.ui.settings.closeaccount.CloseAccountFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ib.AppDriver

/** Closing the account from the settings: the screen explains it, and its text opens an e-mail to the client's support. */
@RunWith(RobolectricTestRunner::class)
class CloseAccountTest {

    @Test
    fun theCloseAccountTextOpensAnEmailToSupport() {
        AppDriver.signIn("close-account@example.com")
        // The screen in a navigation host of the app's graph and theme (the signed-in main activity would start on the dashboard).
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.Theme_Bravenor) }
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.xml.main_navigation).apply { setStartDestination(R.id.closeAccountFragment) }
        AppDriver.waitFor("the screen with the client") { (host.childFragmentManager.primaryNavigationFragment as? CloseAccountFragment)?.viewModel?.user != null }
        val screen = host.childFragmentManager.primaryNavigationFragment as CloseAccountFragment

        val text = screen.requireView().findViewById<TextView>(R.id.bfcas_close_the_account_text)
        assertEquals("Close the account description Close the account description placeholder1", text.text.toString())
        text.performClick()
        var email: Intent? = null
        AppDriver.waitFor("the e-mail app") { shadowOf(activity).nextStartedActivity?.also { email = it } != null }
        assertEquals(Intent.ACTION_SENDTO, email!!.action)
        assertArrayEquals(arrayOf(screen.viewModel.user!!.legalEntity.supportEmail), email!!.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }
}
