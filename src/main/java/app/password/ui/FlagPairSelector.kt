/*
 * Returns isNewPasswordSame first and isNewPasswordTooLong second. ClearValidationState clears
 * both flags together.
 */
package app.password.ui

object FlagPairSelector : (ChangePasswordState) -> Pair<Boolean, Boolean> {
    override fun invoke(state: ChangePasswordState): Pair<Boolean, Boolean> {
        val first = state.isNewPasswordSame
        val second = state.isNewPasswordTooLong
        return Pair(first, second)
    }
}
