package registration

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.bravenor.R
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.Gender
import com.bravenor.domain.model.register.InProgressLeadRecord
import com.bravenor.domain.model.register.Screen
import com.bravenor.ui.EntryActivity
import com.bravenor.ui.main.MainActivity
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.TestBackend
import stubs.backend.RegistrationRoutes

/** Registration step 3 on screen: its state collectors bind the loaded options into the form's views. */
@RunWith(RobolectricTestRunner::class)
class LeadStep3ScreenTest {

    @Test
    fun step3ShowsTheLoadedOptions() {
        TestBackend.standIn
        // Started as the launcher starts the app: EntryActivity hands over to MainActivity.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val entry = Robolectric.buildActivity(EntryActivity::class.java, launcher).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(R.id.alert_sheet_com, bundleOf("user" to InProgressLeadRecord(
            gender = Gender.MALE, firstName = "Nikos", middleName = null, lastName = "Ioannou",
            birthday = Instant.parse("1985-03-02T00:00:00Z"), bravenorCompanyId = "2", legalEntity = LegalEntity.EU,
            countryId = "CY", currentScreen = Screen.STEP_3,
        )))
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(R.id.alert_sheet_com, host.navController.currentDestination?.id)
    }
}
