package shell

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.TestBackend
import stubs.backend.ShellRoutes
import stubs.backend.actions
import stubs.backend.newEmail
import stubs.backend.viewModel
import stubs.backend.waitUntil
import ui.reset.ResetEffect
import ui.reset.ResetViewModel

/** Asking for a password-reset e-mail from the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    private val standIn = TestBackend.standIn

    @Test
    fun requestingAResetSendsTheEmailAndTellsTheAttemptsLeft() {
        val email = newEmail("reset")
        standIn.addUser(email, "Secret-123")
        val reset = viewModel<ResetViewModel>()
        val effects = reset.actions()

        reset.onEmailChanged(email)
        reset.requestPasswordReset()
        waitUntil("the reset answer") { effects.any { it !is ResetEffect.HideKeyboard } }

        assertEquals(ResetEffect.ShowSuccess(email, 1, ShellRoutes.RESET_ATTEMPTS - 1), effects.last())
        assertEquals(1, ShellRoutes.shellOf(email).resetEmailsSent)
        assertFalse(reset.stateFlow.value.isInProgress)
    }

    @Test
    fun anInvalidEmailIsFlaggedAndNothingIsSent() {
        val reset = viewModel<ResetViewModel>()
        val effects = reset.actions()

        reset.onEmailChanged("client.example.com")
        reset.requestPasswordReset()
        waitUntil("the keyboard to hide") { effects.isNotEmpty() }

        assertTrue(reset.stateFlow.value.showEmailInvalid)
        assertFalse(reset.stateFlow.value.isSendLinkButtonEnabled)
        assertEquals(listOf<ResetEffect>(ResetEffect.HideKeyboard), effects)
        assertTrue(ShellRoutes.shells["client.example.com"] == null)
    }

    @Test
    fun noMoreEmailsAreSentOnceTheAttemptsAreUsedUp() {
        val email = newEmail("resetmax")
        standIn.addUser(email, "Secret-123")
        ShellRoutes.shellOf(email).resetEmailsSent = ShellRoutes.RESET_ATTEMPTS
        val reset = viewModel<ResetViewModel>()
        val effects = reset.actions()

        reset.onEmailChanged(email)
        reset.requestPasswordReset()
        waitUntil("the reset answer") { effects.any { it !is ResetEffect.HideKeyboard } }

        assertEquals(ResetEffect.ShowTooManyAttempts(email), effects.last())
        assertEquals(ShellRoutes.RESET_ATTEMPTS, ShellRoutes.shellOf(email).resetEmailsSent)
    }
}
