package shell

import android.content.Intent
import android.widget.TextView
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import com.bravenor.ui.maintenance.MaintenanceActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.TestBackend
import stubs.backend.ShellRoutes
import stubs.backend.actions
import stubs.backend.viewModel
import stubs.backend.waitUntil
import ui.splash.SplashAction
import ui.splash.SplashViewModel

/** The maintenance answer (the version check: start.SplashJobsTest). */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    private val standIn = TestBackend.standIn

    @Test
    fun aMaintenanceAnswerOpensTheMaintenanceScreenWithItsReason() {
        standIn.maintenanceReason = "Planned upgrade until 18:00"
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            var next: Intent? = null
            // next keeps the first captured intent, because Robolectric's nextStartedActivity
            // removes the intent it returns, and a later poll would otherwise overwrite it with
            // null.
            waitUntil("the maintenance screen") { next = next ?: shadowOf(main).nextStartedActivity; next != null }

            assertEquals(MaintenanceActivity::class.java.name, next!!.component?.className)
            val screen = Robolectric.buildActivity(MaintenanceActivity::class.java, next).setup().get()
            assertEquals("Planned upgrade until 18:00", screen.findViewById<TextView>(R.id.title).text.toString())
        } finally {
            standIn.maintenanceReason = null
        }
    }
}
