package shell

import Vb.AuthAppSetupViewModel
import Vb.getGoogleAuthenticatorKey
import Vb.onContinueClicked
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import recoverycodes.RecoveryCodesViewModel
import stubs.backend.TestBackend
import stubs.backend.ShellRoutes
import stubs.backend.newEmail
import stubs.backend.signIn
import stubs.backend.viewModel
import stubs.backend.waitUntil

/** Two-factor settings: setting up an authenticator app, and the recovery codes. */
@RunWith(RobolectricTestRunner::class)
class TwoFactorSettingsTest {

    init { TestBackend.standIn }

    /** Opens the authenticator setup as its screen does: the key is fetched when it shows. */
    private fun authAppSetup(email: String): AuthAppSetupViewModel {
        signIn(email)
        val setup = viewModel<AuthAppSetupViewModel>()
        setup.viewModelScope.launch { setup.getGoogleAuthenticatorKey() }
        waitUntil("the authenticator key") { setup.stateFlow.value.googleAuthenticatorKey.isNotEmpty() }
        return setup
    }

    @Test
    fun enteringTheAuthenticatorsCodeTurnsTwoFactorSignInOn() {
        val email = newEmail("authapp")
        val setup = authAppSetup(email)
        val key = setup.stateFlow.value.googleAuthenticatorKey
        assertEquals(ShellRoutes.shellOf(email).authenticatorSecret, key)

        setup.enteredCode = ShellRoutes.totp(key)
        setup.viewModelScope.launch { setup.onContinueClicked() }
        waitUntil("the setup to finish") { setup.stateFlow.value.isAuthAppSetupSuccessful }

        assertEquals(setOf(3), ShellRoutes.shellOf(email).providers.keys)
    }

    @Test
    fun aWrongAuthenticatorCodeIsRefusedAndLeavesTwoFactorOff() {
        val email = newEmail("authappbad")
        val setup = authAppSetup(email)
        val code = ShellRoutes.totp(setup.stateFlow.value.googleAuthenticatorKey)

        setup.enteredCode = ((code.toInt() + 500_000) % 1_000_000).toString().padStart(6, '0')
        setup.viewModelScope.launch { setup.onContinueClicked() }
        waitUntil("the code error") { setup.stateFlow.value.codeError != null }

        assertFalse(setup.stateFlow.value.isAuthAppSetupSuccessful)
        assertFalse(setup.stateFlow.value.isContinueButtonEnabled)
        assertTrue(ShellRoutes.shellOf(email).providers.isEmpty())
    }

    @Test
    fun recoveryCodesShowTheCodesTheBackendIssued() {
        val email = newEmail("recovery")
        ShellRoutes.shellOf(email).providers[1] = email
        signIn(email)
        val codes = viewModel<RecoveryCodesViewModel>()

        codes.getRecoveryCodes()
        waitUntil("the recovery codes") { codes.stateFlow.value.recoveryCodes.isNotEmpty() }

        assertEquals(ShellRoutes.shellOf(email).recoveryCodes, codes.stateFlow.value.recoveryCodes.map { it.code })
        assertFalse(codes.stateFlow.value.isInProgress)
    }
}
