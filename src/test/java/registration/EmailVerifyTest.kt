package registration

import androidx.lifecycle.viewModelScope
import emailverify.EmailVerifyAction
import emailverify.EmailVerifyViewModel
import emailverify.nextClickedCoroutine
import emailverify.resendClickedCoroutine
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** E-mail verification after step 3: Next checks with the backend whether the link in the e-mail was opened. */
@RunWith(RobolectricTestRunner::class)
class EmailVerifyTest {

    init { TestBackend.standIn }

    /**
     * JUnit makes a new instance for each test method, so every test gets its own fresh address.
     */
    private val email = newEmail("verify")

    /** The screen's Next button (its click listener launches this in the view model's scope). */
    private fun EmailVerifyViewModel.next(leadId: String, token: String) = viewModelScope.launch { nextClickedCoroutine(leadId, token) }

    @Test
    fun aWrongTokenIsAnError() {
        val lead = createLead(email)
        val verify = viewModel<EmailVerifyViewModel>()
        val actions = verify.actionChannel.record()
        // A token that does not match the lead's should produce ShowError and clear progress.
        verify.next(lead.leadId, "not-the-token")
        actions.awaitAction<EmailVerifyAction.ShowError>()
        assertFalse(verify.stateFlow.value.isInProgress)
    }

    @Test
    fun resendSendsTheEmailAgain() {
        val lead = createLead(email)
        val verify = viewModel<EmailVerifyViewModel>()
        val actions = verify.actionChannel.record()
        verify.viewModelScope.launch { verify.resendClickedCoroutine(lead.leadId) }
        actions.awaitAction<EmailVerifyAction.EmailResent>()
        // Two e-mails counted for the lead: the one sent before this test's resend, plus the
        // resend itself.
        assertEquals(2, RegistrationRoutes.leads.getValue(lead.leadId).emailsSent)
        assertFalse(verify.stateFlow.value.isInProgress)
    }
}
