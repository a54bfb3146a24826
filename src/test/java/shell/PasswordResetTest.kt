/*
 * Checks at view-model level that a reset request refused for too many attempts sends no further
 * e-mail. The user's counter is set to RESET_ATTEMPTS before the request, and the test then checks
 * both the last effect and the counter.
 */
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

/** Asking for a password-reset e-mail from the sign-in screen once the attempts are used up (the screen test, start.SignInJobsTest, sends one). */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    private val standIn = TestBackend.standIn

    @Test
    fun noMoreEmailsAreSentOnceTheAttemptsAreUsedUp() {
        val email = newEmail("resetmax")
        standIn.addUser(email, "Secret-123")
        // Starting at the limit means any further e-mail sent would push the counter past
        // RESET_ATTEMPTS.
        ShellRoutes.shellOf(email).resetEmailsSent = ShellRoutes.RESET_ATTEMPTS
        val reset = viewModel<ResetViewModel>()
        val effects = reset.actions()

        reset.onEmailChanged(email)
        reset.requestPasswordReset()
        // HideKeyboard effects are skipped, so the wait ends only when the request's actual answer
        // arrives.
        waitUntil("the reset answer") { effects.any { it !is ResetEffect.HideKeyboard } }

        assertEquals(ResetEffect.ShowTooManyAttempts(email), effects.last())
        assertEquals(ShellRoutes.RESET_ATTEMPTS, ShellRoutes.shellOf(email).resetEmailsSent)
    }
}
