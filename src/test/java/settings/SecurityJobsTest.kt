/*
 * Drives the signed-in app under Robolectric through the password, security, two-factor,
 * recovery-code and biometric rows of the settings list, and checks each screen's text against
 * what the test backend then holds. Most tests start with openMore, which signs a client in and
 * returns the activity with the settings page's view. They then move on by taps and typing. After
 * each step, settleScreens runs the main looper so that navigation and backend calls finish, and
 * main.screen is read back as the fragment now on top. Backend effects are polled with waitUntil,
 * and several tests try a wrong input first to show that nothing changed.
 */
package settings

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.medium.list.MediumListAdapter
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import com.google.android.material.switchmaterial.SwitchMaterial
import java.io.ByteArrayOutputStream
import org.robolectric.Shadows.shadowOf
import stubs.backend.texts
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bravenor.R
import com.bravenor.ui.changepassword.ChangePasswordFragment
import com.bravenor.ui.settings.security.SecuritySettingsFragment
import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettingsConfirmationFragment
import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettingsFragment
import com.bravenor.ui.settings.twofactorauth.authapp.AuthAppSetupFragment
import com.bravenor.ui.settings.twofactorauth.recoverycode.RecoveryCodesFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.bravenor.ui.main.SignInViewModel
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import stubs.backend.app
import stubs.backend.click
import stubs.backend.destination
import stubs.backend.launchSignedIn
import stubs.backend.tap
import stubs.backend.type
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.ShellRoutes
import stubs.backend.TestBackend
import stubs.backend.newEmail
import stubs.backend.waitUntil

/** The settings list's password, security and two-factor rows. */
@RunWith(RobolectricTestRunner::class)
class SecurityJobsTest {

    /** Taps the view with [id] in this one as a finger does. */
    private fun View.tap(id: Int) { findViewById<View>(id).tap(); settleScreens() }

    /**
     * Wrong current password first, right one second: the form must refuse the change with an
     * error under the current-password box, then accept the same new password once the current one
     * matches PASSWORD.
     */
    @Test
    fun changingTheLoginPasswordFromSettingsAfterAWrongCurrentOne() {
        val email = newEmail("password")
        val (main, list) = openMore(email)
        list.tap(R.id.changePasswordView)
        // main.screen is the last fragment of the nav host's child manager, so this cast fails if
        // the tap did not navigate to the change-password form.
        val form = (main.screen as ChangePasswordFragment).requireView()
        // The toolbar names the screen and each box what it holds.
        assertEquals("Change password", form.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar_view).title.toString())
        // Hints are compared in box order: current, new, then confirmation.
        assertEquals(listOf("Current password", "New password", "Confirm the new password"), listOf(
            form.findViewById<TextInputLayout>(R.id.passwordLayout).hint, form.findViewById<TextView>(R.id.newPasswordView).hint,
            form.findViewById<TextView>(R.id.confirmNewPasswordView).hint).map { it.toString() })

        // The wrong current password only matters once the form is sent; until then the
        // new-password rules and the match check decide the button.
        form.type(R.id.oldPasswordView, "Wrong-000")
        // A new password short of the backend's rules lists the rules it misses and can't be sent.
        form.type(R.id.newPasswordView, "newsecret")
        form.type(R.id.confirmNewPasswordView, "newsecret")
        // "newsecret" has letters but no digit and no capital, so the adapter lists exactly those
        // two unmet rules, in this order, and the button stays disabled.
        assertEquals(listOf("At least one digit", "At least one capital letter"),
            (form.findViewById<RecyclerView>(R.id.password_list).adapter as MediumListAdapter).currentList.map { it.text })
        assertFalse(form.findViewById<View>(R.id.change_password_button).isEnabled)
        // "NewSecret-456" meets every listed rule, which leaves the confirmation match as the only
        // check still open.
        form.type(R.id.newPasswordView, "NewSecret-456")
        // A confirmation that differs from it says so under its box.
        form.type(R.id.confirmNewPasswordView, "NewSecret-465")
        assertEquals("The passwords do not match", form.findViewById<TextInputLayout>(R.id.confirmPasswordLayout).error)
        form.type(R.id.confirmNewPasswordView, "NewSecret-456")
        // Matching text clears the error back to null, not to an empty message.
        assertEquals(null, form.findViewById<TextInputLayout>(R.id.confirmPasswordLayout).error)
        form.tap(R.id.change_password_button)
        // The error appears only after the backend answers, so it is polled instead of read at
        // once.
        waitUntil("the current-password error") { form.findViewById<TextInputLayout>(R.id.passwordLayout).error != null }
        assertEquals("The current password is incorrect", form.findViewById<TextInputLayout>(R.id.passwordLayout).error)
        // The rejected attempt must leave the backend's stored password at PASSWORD.
        assertEquals(PASSWORD, TestBackend.standIn.users.getValue(email).password)

        form.type(R.id.oldPasswordView, PASSWORD)
        form.tap(R.id.change_password_button)
        // Success is checked both at the backend and as a message shown anywhere in the activity's
        // view tree.
        waitUntil("the new password at the stand-in") { TestBackend.standIn.users.getValue(email).password == "NewSecret-456" }
        waitUntil("the confirmation") { "Password changed" in main.texts() }
    }

    @Test
    fun securitySettingsLeadToTwoFactorSettingsAndThePassword() {
        val (main, list) = openMore(newEmail("security"))
        list.tap(R.id.securityView)
        val security = main.screen as SecuritySettingsFragment
        // Each toolbar names its screen.
        assertEquals("Security", security.requireView().findViewById<MaterialToolbar>(R.id.toolbar).title.toString())
        // firstSettingsRow leads to the two-factor settings; settingsRow, tapped after going back,
        // leads to the password form.
        security.requireView().tap(R.id.firstSettingsRow)
        assertTrue(main.screen is TwoFactorAuthSettingsFragment)
        assertEquals("Two-factor authentication", main.screen.requireView().findViewById<MaterialToolbar>(R.id.toolbar).title.toString())
        // Back goes through the activity's dispatcher so the navigation pops to Security;
        // settleScreens must run first, or main.screen could still be the two-factor screen when
        // it is cast.
        main.onBackPressedDispatcher.onBackPressed()
        settleScreens()
        (main.screen as SecuritySettingsFragment).requireView().tap(R.id.settingsRow)
        assertTrue(main.screen is ChangePasswordFragment)
    }

    /**
     * Turns the first selector's switch on and later off, each time through a password
     * confirmation, and checks the providers map the backend holds for the client after each step.
     */
    @Test
    fun emailTwoFactorTurnsOnWithThePasswordAfterAWrongOne() {
        val email = newEmail("twofa")
        val (main, list) = openMore(email)
        list.tap(R.id.twoFactorAuthView)
        (main.screen as TwoFactorAuthSettingsFragment).requireView().findViewById<View>(R.id.firstSelector).tap(R.id.switch_row_toggle)
        // Tapping the switch does not change the setting by itself; it navigates to this
        // confirmation screen.
        val confirm = (main.screen as TwoFactorAuthSettingsConfirmationFragment).requireView()
        assertEquals("Confirm with your password", confirm.findViewById<MaterialToolbar>(R.id.toolbar).title.toString())

        confirm.type(R.id.inputEdit, "Wrong-000")
        confirm.tap(R.id.actionButton)
        waitUntil("the password error") { confirm.findViewById<TextInputLayout>(R.id.inputLayout).error == "The password is not correct" }
        // After the wrong password the confirmation screen stays on top and no provider is stored.
        assertTrue(main.screen is TwoFactorAuthSettingsConfirmationFragment)
        assertTrue(ShellRoutes.shellOf(email).providers.isEmpty())

        confirm.type(R.id.inputEdit, PASSWORD)
        confirm.tap(R.id.actionButton)
        // Success stores exactly one provider: key 1 mapped to the client's address.
        waitUntil("e-mail two-factor at the stand-in") { ShellRoutes.shellOf(email).providers.toMap() == mapOf(1 to email) }
        // Lets the navigation to the recovery codes finish before main.screen is cast to
        // RecoveryCodesFragment.
        settleScreens()
        // The first method turned on leads on to the recovery codes.
        (main.screen as RecoveryCodesFragment).requireView().tap(R.id.dismiss_button)

        // Turned off: asked first, then confirmed with the password.
        val settings = (main.screen as TwoFactorAuthSettingsFragment).requireView().findViewById<View>(R.id.firstSelector)
        // The switch follows the backend state asynchronously, so its checked state is awaited
        // before it is tapped off.
        waitUntil("e-mail two-factor shown on") { settings.findViewById<SwitchMaterial>(R.id.switch_row_toggle).isChecked }
        settings.tap(R.id.switch_row_toggle)
        // Turning off first shows a dialog; its primary button leads on to the same password
        // confirmation.
        main.click(R.id.alertMultiplePrimaryButton)
        val off = (main.screen as TwoFactorAuthSettingsConfirmationFragment).requireView()
        off.type(R.id.inputEdit, PASSWORD)
        off.tap(R.id.actionButton)
        waitUntil("e-mail two-factor off at the stand-in") { ShellRoutes.shellOf(email).providers.isEmpty() }
        // The return to the two-factor settings and the unchecked switch must both hold at once.
        waitUntil("e-mail two-factor shown off") { main.screen is TwoFactorAuthSettingsFragment && !settings.findViewById<SwitchMaterial>(R.id.switch_row_toggle).isChecked }
    }

    /**
     * Reads the codes the backend issued and checks that they reach the screen, the clipboard, a
     * saved file and, after regeneration, the screen again.
     */
    @Test
    fun recoveryCodesShowTheBackendsCodesAndCopyThem() {
        val email = newEmail("recovery")
        val (main, list) = openMore(email)
        // Turned on once signed in: with a method on, the sign-in itself would ask for a code.
        ShellRoutes.shellOf(email).providers[1] = email
        // With a provider already on, the settings screen's action button opens the recovery codes
        // directly.
        list.tap(R.id.twoFactorAuthView)
        (main.screen as TwoFactorAuthSettingsFragment).requireView().tap(R.id.actionButton)
        val codes = (main.screen as RecoveryCodesFragment).requireView()
        assertEquals("Recovery codes", codes.findViewById<MaterialToolbar>(R.id.toolbar_view).title.toString())
        val issued = ShellRoutes.shellOf(email).recoveryCodes
        // Ten codes are issued. Each one only has to appear inside some shown text, so a code may
        // have other text around it on screen.
        assertEquals(10, issued.size)
        val shown = codes.findViewById<ViewGroup>(R.id.recovery_codes_container).texts()
        assertTrue(shown.toString(), issued.all { code -> shown.any { code in it } })

        codes.tap(R.id.copy_to_clipboard_button)
        // Only the clip's first item is read, and it must contain every issued code.
        val clip = main.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, issued.all { it in clip })

        // Saved in the file the client picks.
        val file = Uri.parse("content://documents/recovery-codes.txt")
        // registerOutputStream makes the content resolver write anything opened for this Uri into
        // saved, so the file's bytes can be compared.
        val saved = ByteArrayOutputStream().also { shadowOf(main.contentResolver).registerOutputStream(file, it) }
        codes.tap(R.id.save_button)
        // Robolectric records the document-picker launch instead of showing it; receiveResult then
        // hands back the Uri as if the user had chosen it.
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(file))
        // The file must hold exactly the codes joined by newlines, with no trailing newline, and a
        // confirmation must be shown.
        waitUntil("the codes in the file") { saved.toString() == issued.joinToString("\n") && "Recovery codes saved" in main.texts() }

        // New codes replace them at the stand-in and on screen.
        codes.tap(R.id.regenerate_button)
        waitUntil("new codes at the stand-in") { ShellRoutes.shellOf(email).recoveryCodes != issued }
        // renewed is read only after the list differs from the old one, so it is the regenerated
        // set.
        val renewed = ShellRoutes.shellOf(email).recoveryCodes
        waitUntil("the new codes on screen") { codes.findViewById<ViewGroup>(R.id.recovery_codes_container).texts().let { shown -> renewed.all { code -> shown.any { code in it } } } }
    }

    /**
     * The authenticator setup shows the backend's secret, rejects a wrong one-time code and then
     * accepts the current one.
     */
    @Test
    fun theAuthenticatorAppIsSetUpWithItsCodeAfterAWrongOne() {
        val email = newEmail("authapp")
        val (main, list) = openMore(email)
        list.tap(R.id.twoFactorAuthView)
        (main.screen as TwoFactorAuthSettingsFragment).requireView().findViewById<View>(R.id.secondSelector).tap(R.id.switch_row_toggle)
        val setup = (main.screen as AuthAppSetupFragment).requireView()
        assertEquals("Authenticator app", setup.findViewById<MaterialToolbar>(R.id.materialToolbar).title.toString())
        // The secret exists at the backend only once the setup screen has asked for it.
        waitUntil("the key") { ShellRoutes.shellOf(email).authenticatorSecret != null }
        val key = ShellRoutes.shellOf(email).authenticatorSecret!!
        // The screen shows the key broken up by spaces; removing them must give the exact key.
        waitUntil("the key on screen") { setup.findViewById<TextView>(R.id.autoCompleteTextView).text.toString().replace(" ", "") == key }
        setup.tap(R.id.imageButton)

        val code = ShellRoutes.totp(key)
        // Adding 500000 modulo a million always gives a different six-digit code. For example,
        // 123456 becomes 623456 and 654321 wraps to 154321. padStart keeps leading zeros, so
        // 500042 becomes "000042".
        setup.type(R.id.textInputEditText, ((code.toInt() + 500_000) % 1_000_000).toString().padStart(6, '0'))
        setup.tap(R.id.button)
        waitUntil("the code error") { setup.findViewById<TextInputLayout>(R.id.textInputLayout2).error == "The code is not correct" }
        // After the rejected code no provider is stored.
        assertTrue(ShellRoutes.shellOf(email).providers.isEmpty())

        setup.type(R.id.textInputEditText, ShellRoutes.totp(key))
        setup.tap(R.id.button)
        // Success leaves exactly one provider, keyed 3.
        waitUntil("the authenticator at the stand-in") { ShellRoutes.shellOf(email).providers.keys == setOf(3) }
        // The first method turned on leads on to the recovery codes.
        waitUntil("the recovery codes") { main.screen is RecoveryCodesFragment }
    }

    /**
     * Biometric sign-in is on after the first sign-in and is switched off on the profile page. It
     * then comes back on from the list only through a new sign-in with the password.
     */
    @Test
    fun biometricSignInTurnedOffOnTheProfilePageAndOnFromTheListThroughASignIn() {
        // This is set before the app launches, so biometric checks made during sign-in already see
        // a device that can authenticate.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        val email = newEmail("biometric-settings")
        val main = launchSignedIn(email)
        // Accepting the prompt right after sign-in leaves the profile switch checked.
        main.acceptBiometricPrompt()
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        // Page 1 of the settings tab is the profile page, which holds the switch.
        val switch = main.openMore(1).findViewById<SwitchCompat>(R.id.settingsSwitch)
        assertTrue(switch.isChecked)
        switch.tap()
        settleScreens()
        // Turning off must both remove the stored sign-in data key and uncheck the switch.
        waitUntil("biometric sign-in off") { !preferences.contains("encryptedSignInDataData") && !switch.isChecked }

        // The list's row asks first: cancelled, nothing changes; enabled, it takes a sign-in with the password.
        val list = main.openMore(0)
        // The list row opens a dialog. Its secondary button cancels, leaving the app on the
        // settings tab with no stored data.
        list.tap(R.id.biometricsView)
        (main.screen as DialogFragment).requireView().tap(R.id.alertMultipleSecondaryButton)
        assertEquals(R.id.settings_tab_fragment, main.destination)
        assertFalse(preferences.contains("encryptedSignInDataData"))
        // The primary button leads to the login screen instead of turning biometrics on directly.
        list.tap(R.id.biometricsView)
        (main.screen as DialogFragment).requireView().tap(R.id.alertMultiplePrimaryButton)
        waitUntil("the login screen") { main.destination == R.id.loginFragment }
        main.type(R.id.emailInput, email)
        main.type(R.id.passwordInput, PASSWORD)
        main.click(R.id.loginButton)
        // The set-up prompt is answered only after SignInViewModel flags isBiometricPrompted
        // following the login.
        waitUntil("the set-up prompt") { ViewModelProvider(main)[SignInViewModel::class.java].isBiometricPrompted }
        main.acceptBiometricPrompt()
        // getString falls back to the empty default when the key is absent, so a non-empty value
        // shows the data was stored again.
        assertTrue(preferences.getString("encryptedSignInDataData", "").orEmpty().isNotEmpty())
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
