/*
 * Defines every one-off result the login screen can be told to act on: moving to registration,
 * verification or two-factor steps, error and support dialogs, biometric setup, and hiding the
 * keyboard. Because the class is sealed, a when over these effects can be exhaustive, so adding a
 * subclass makes each such handler cover it. Objects carry no data, and each data class carries
 * only the values its target needs.
 */
package app.login

import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.register.InProgressLeadRecord
import com.bravenor.domain.model.register.InProgressUser
import com.bravenor.domain.model.register.LeadRecordUser
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthLoginData

sealed class LoginEffect {
    data object NavigateToRegisterFlow : LoginEffect()

    data object NavigateToRegisterInProgressDialog : LoginEffect()

    data object ShowTwoFactorAuthMaxResendAttempts : LoginEffect()

    data class NavigateToPhoneVerify(
        val user: LeadRecordUser,
        val token: String
    ) : LoginEffect()

    data class NavigateToEmailVerify(
        val leadId: String,
        val leadToken: String,
        val email: String
    ) : LoginEffect()

    data class NavigateToRegisterLead2(
        val user: InProgressLeadRecord
    ) : LoginEffect()

    data class NavigateToRegisterLead3(
        val user: InProgressLeadRecord
    ) : LoginEffect()

    data class NavigateToRegisterLead4(
        val user: LeadRecordUser,
        val token: String
    ) : LoginEffect()

    /**
     * Unlike NavigateToRegisterLead4, this takes an InProgressUser alone, with no separate token.
     */
    data class NavigateToRegisterLead4InProgressUser(
        val user: InProgressUser
    ) : LoginEffect()

    data class NavigateToTwoFactorLogin(
        val data: TwoFactorAuthLoginData
    ) : LoginEffect()

    data class NavigateToAlneDex(
        val email: String
    ) : LoginEffect()

    data class ShowError(
        val e: Exception
    ) : LoginEffect()

    /**
     * ShowContactSupport and ShowVulnerableClient hold the same fields, so only the subclass tells
     * the screen which message to show.
     */
    data class ShowContactSupport(
        val apiError: ApiErrorException,
        val supportEmail: String
    ) : LoginEffect()

    data class ShowVulnerableClient(
        val apiError: ApiErrorException,
        val supportEmail: String
    ) : LoginEffect()

    data class ShowBrisaRenLimit(
        val apiError: ApiErrorException
    ) : LoginEffect()

    data object ShowLoggedOutMessage : LoginEffect()

    data class SetupBiometricLogin(
        val email: String,
        val password: String
    ) : LoginEffect()

    data object HideKeyboard : LoginEffect()
}
