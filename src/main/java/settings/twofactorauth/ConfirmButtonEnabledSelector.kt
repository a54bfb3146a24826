/*
 * Maps confirmation state to its confirm-button flag, for mapState selection.
 */
package settings.twofactorauth

object ConfirmButtonEnabledSelector : (TwoFactorAuthSettingsConfirmationState) -> Boolean {
    override fun invoke(it: TwoFactorAuthSettingsConfirmationState): Boolean {
        return it.isConfirmButtonEnabled
    }
}
