/*
 * Reducer for a rejected activation: copies the state with only the invalid-password error turned
 * on.
 */
package settings.twofactorauth

object SetInvalidPasswordOnActivate : (TwoFactorAuthSettingsConfirmationState) -> TwoFactorAuthSettingsConfirmationState {
    override fun invoke(state: TwoFactorAuthSettingsConfirmationState): TwoFactorAuthSettingsConfirmationState {
        return state.copy(
            isInvalidPasswordErrorVisible = true,
        )
    }
}
