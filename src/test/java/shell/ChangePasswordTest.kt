package shell

import com.bravenor.ui.changepassword.ChangePasswordAction
import com.bravenor.ui.changepassword.ChangePasswordFlow
import com.bravenor.ui.changepassword.ChangePasswordViewModel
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
import stubs.backend.signIn
import stubs.backend.viewModel
import stubs.backend.waitUntil

/** Changing the sign-in password from the security settings. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    private val standIn = TestBackend.standIn

    private fun changeForm(email: String): Pair<ChangePasswordViewModel, List<ChangePasswordAction>> {
        signIn(email)
        val change = viewModel<ChangePasswordViewModel>()
        val actions = change.actions()
        change.setInitialState(ChangePasswordFlow.USER, null)
        waitUntil("the signed-in client") { change.user != null }
        return change to actions
    }

    @Test
    fun changingThePasswordIsConfirmedAndTheBackendTakesTheNewOne() {
        val email = newEmail("changepw")
        val (change, actions) = changeForm(email)

        change.currentPassword = "Secret-123"
        change.newPassword = "Better-456"
        change.confirmPassword = "Better-456"
        change.changePassword()
        waitUntil("the confirmation") { ChangePasswordAction.ShowConfirmation in actions }

        assertEquals("Better-456", standIn.users.getValue(email).password)
    }

    @Test
    fun aWrongCurrentPasswordIsShownOnTheFormAndChangesNothing() {
        val email = newEmail("changepw-wrong")
        val (change, actions) = changeForm(email)

        change.currentPassword = "Wrong-000"
        change.newPassword = "Better-456"
        change.confirmPassword = "Better-456"
        change.changePassword()
        waitUntil("the form error") { change.stateFlow.value.oldPasswordError != null }

        assertEquals("invalid_password", change.stateFlow.value.oldPasswordError!!.code)
        assertFalse(change.stateFlow.value.isInProgress)
        assertEquals(emptyList<ChangePasswordAction>(), actions)
        assertEquals("Secret-123", standIn.users.getValue(email).password)
    }
}
