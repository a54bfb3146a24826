package registration

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel
import com.bravenor.ui.register.lead.step4.Step4Event
import com.bravenor.ui.register.lead.step4.initialize
import com.bravenor.ui.register.lead.step4.onContinueClicked
import com.bravenor.ui.register.lead.step4.onNationalitySelected
import com.bravenor.ui.register.lead.step4.onTinChanged
import emailverify.EmailVerifyAction
import emailverify.EmailVerifyViewModel
import emailverify.nextClickedCoroutine
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.TestBackend
import stubs.backend.RegistrationRoutes
import stubs.backend.await
import stubs.backend.awaitAction
import stubs.backend.newEmail
import stubs.backend.record
import stubs.backend.viewModel

/** Registration step 4: the client picks a nationality and gives a TIN, and Next goes on to step 5. */
@RunWith(RobolectricTestRunner::class)
class LeadStep4Test {

    init { TestBackend.standIn }

    private val email = newEmail("lead4")

    @Test
    fun aNationalityAndATinEnableNextWhichGoesOnToStep5() {
        // Step 4 as the verified e-mail hands the lead over to it.
        val lead = createLead(email, countryId = "DE")
        RegistrationRoutes.leads.getValue(lead.leadId).emailVerified = true
        val verify = viewModel<EmailVerifyViewModel>()
        val verified = verify.actionChannel.record()
        verify.viewModelScope.launch { verify.nextClickedCoroutine(lead.leadId, lead.token) }
        val leadUser = verified.awaitAction<EmailVerifyAction.NavigateToNextStep>().user

        val step4 = viewModel<LeadStep4ViewModel>()
        val actions = step4.actionChannel.record()
        step4.initialize(leadUser, null, lead.token)
        await { step4.supportedNationalities.firstOrNull() }
        step4.onNationalitySelected(bundleOf("key_selected_nationality_id" to "DE"))
        step4.onTinChanged("DE123456789")
        assertTrue(step4.stateFlow.value.isNextButtonEnabled)

        step4.onContinueClicked()
        val next = actions.awaitAction<Step4Event.NavigateToNext>().user
        assertEquals(listOf("DE123456789", "DE"), listOf(next.taxId, next.nationalities.single { it.isPrimary }.nationalityId))
    }
}
