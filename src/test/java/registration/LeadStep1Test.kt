/*
 * Drives LeadStep1ViewModel directly, without its screen. The test fills the form in code, moves
 * to the next step so an in-progress lead is stored in Room, then declares the client a US person
 * and checks that the stored lead is gone. savedRecord reads that stored lead independently of the
 * view model, before and after the declaration.
 */
package registration

import androidx.room.Room
import com.bravenor.data.local.AppDatabase
import com.bravenor.domain.model.Gender
import com.bravenor.domain.model.register.InProgressLeadRecord
import com.bravenor.domain.model.register.Screen
import com.bravenor.ui.register.lead.step1.LeadStep1Event
import com.bravenor.ui.register.lead.step1.LeadStep1ViewModel
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registration2.ObserveInProgressLeadRecordUseCase
import stubs.backend.TestBackend
import stubs.backend.RegistrationRoutes
import stubs.backend.await
import stubs.backend.awaitAction
import stubs.backend.record
import stubs.backend.viewModel

/** Registration step 1: name, gender, birth date and the US-person declaration. */
@RunWith(RobolectricTestRunner::class)
class LeadStep1Test {

    /**
     * Reading TestBackend.standIn here makes sure it exists before any view model in the tests is
     * built.
     */
    init { TestBackend.standIn }

    /**
     * Each call opens its own database connection by file name, takes only the first emission of
     * the observed record and closes the connection; null means no in-progress lead is stored.
     */
    private fun savedRecord(): InProgressLeadRecord? = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val database = Room.databaseBuilder(app, AppDatabase::class.java, "bravenor-database").build()
        ObserveInProgressLeadRecordUseCase(database.primaryDao())().first().also { database.close() }
    }

    private fun filledIn(name: String): LeadStep1ViewModel = viewModel<LeadStep1ViewModel>().apply {
        firstName = name
        lastName = "Smith"
        gender = Gender.FEMALE
        userDoB = Instant.parse("1990-05-01T00:00:00Z")
        // The fields are set directly rather than through the screen, so the state has to be
        // recomputed from them here.
        updateState()
    }

    @Test
    fun aUsPersonIsSentToLoginAndTheSavedLeadIsDropped() {
        val step1 = filledIn("Anna")
        // Recording starts before goToNextStep so the navigation event cannot be emitted before
        // anything listens.
        val actions = step1.actionChannel.record()
        step1.goToNextStep()
        actions.awaitAction<LeadStep1Event.NavigateToNextStep>()
        // Waits until the lead has actually been saved, so the null checked at the end comes from
        // the US-person path and not from a save that had not yet happened.
        await { savedRecord() }
        step1.toggleUsPerson()
        assertTrue(step1.stateFlow.value.isUsCitizen)
        step1.confirmUsPerson()
        actions.awaitAction<LeadStep1Event.NavigateToLogin>()
        assertNull(savedRecord())
    }
}
