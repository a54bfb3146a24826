/*
 * Holds the recovery-code screen state, the typed input and the login, referral-code and session
 * collaborators; the fragment's listeners read and drive these, since the class runs no logic
 * itself.
 */
package alnedex

import app.ib.ReferralCodePreferences
import app.ib.ReferralCodeStore
import app.signin.SessionTokenSaver
import app.ui3.BaseViewModel
import unauthorized.UnauthorizedRepository

internal class AlneDexViewModel(
    val alneDexUseCase: UnauthorizedRepository,
    val getReferralCodeUseCase: ReferralCodeStore,
    val saveReferralCodeUseCase: ReferralCodePreferences,
    val onLoginSuccessUseCase: SessionTokenSaver
) : BaseViewModel<AlneDexState, Unit>(
    AlneDexState()
) {
    /**
     * While this stays null, the Done action sends no request.
     */
    var username: String? = null
    var recoveryCode: String = ""
}
