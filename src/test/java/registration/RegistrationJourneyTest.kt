package registration

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.bravenor.R

@RunWith(RobolectricTestRunner::class)
class RegistrationJourneyTest {
    @Test
    fun probe() {
        val s = RegistrationScreens()
        s.toStep1()
        s.fillStep1()
        println("DOB " + s.view<android.widget.TextView>(R.id.firstInputEdit).text + " next " + s.enabled())
        s.tap(R.id.button)
        s.at(R.id.leadStep2Fragment)
        stubs.backend.waitUntil("step 2 next") { s.enabled() }
        s.tap(R.id.button)
        s.at(R.id.alert_sheet_com)
    }
}
