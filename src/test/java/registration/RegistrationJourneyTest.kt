package registration

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.bravenor.R
import stubs.backend.newEmail
import stubs.backend.texts
import stubs.backend.destination
import stubs.backend.TestBackend
import stubs.backend.waitUntil

@RunWith(RobolectricTestRunner::class)
class RegistrationJourneyTest {
    @Test
    fun probe() {
        val s = RegistrationScreens()
        val email = newEmail("probe")
        s.toStep6(email)
        stubs.backend.settle(); println("ROWS " + s.view<androidx.recyclerview.widget.RecyclerView>(R.id.recycler).childCount + " " + s.main.texts())
        s.row("Risk Disclosure").findViewById<android.view.View>(R.id.checkBox).performClick()
        waitUntil("step 6 next") { s.enabled() }
        s.tap(R.id.button)
        waitUntil("signed in") { TestBackend.standIn.sessions.values.any { it.user.email == email } }
        stubs.backend.settle()
        println("DEST " + s.main.resources.getResourceEntryName(s.main.destination!!) + " " + s.main.texts())
    }
}
