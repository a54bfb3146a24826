/*
 * View model that owns the setup state, starting from an all-default AuthAppSetupState, plus the
 * use cases that fetch the key and activate the code.
 */
package Vb

import app.twofactor.ActivateGoogleAuthenticatorUseCase
import app.twofactor.GetGoogleAuthenticatorKeyUseCase
import app.ui3.BaseViewModel

class AuthAppSetupViewModel(
    val getGoogleAuthKeyUseCase: GetGoogleAuthenticatorKeyUseCase,
    val activateAuthAppUseCase: ActivateGoogleAuthenticatorUseCase
) : BaseViewModel<AuthAppSetupState, Unit>(AuthAppSetupState()) {

    /**
     * Written by CodeTextWatcher and read by onContinueClicked; it is not part of the state
     * object.
     */
    var enteredCode: String = ""

    companion object {}
}
