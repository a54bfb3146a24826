/*
 * Reducer for a rejected deactivation: copies the state with only the invalid-password error
 * turned on.
 */
package settings.twofactorauth

object SetInvalidPasswordOnDeactivate : (TwoFactorAuthSettingsConfirmationState) -> TwoFactorAuthSettingsConfirmationState {
    override fun invoke(state: TwoFactorAuthSettingsConfirmationState): TwoFactorAuthSettingsConfirmationState {
        return state.copy(
            isInvalidPasswordErrorVisible = true,
        )
    }
}
