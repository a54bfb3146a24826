/*
 * Selector that returns the notified auth medium from the state, or null when none is set.
 */
package app.twofactor.login

import com.bravenor.ui.twofactorauthlogin.AuthMedium

internal object NotifiedMediumsSelector : (TwoFactorAuthLoginState) -> AuthMedium? {
    override fun invoke(state: TwoFactorAuthLoginState) =
        state.notifiedMediums
}
