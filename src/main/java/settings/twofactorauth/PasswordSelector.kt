/*
 * Maps confirmation state to the password text for the input binder.
 */
package settings.twofactorauth

object PasswordSelector : (TwoFactorAuthSettingsConfirmationState) -> String {
    override fun invoke(it: TwoFactorAuthSettingsConfirmationState): String = it.password
}
