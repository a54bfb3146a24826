package emailverify

import com.bravenor.domain.model.register.InProgressUser
import com.bravenor.domain.model.register.LeadRecordUser
import com.bravenor.ui.phone.PhoneVerificationMode

/**
 * Navigation events of the email verification screen, with the arguments of their directions.
 */
sealed class EmailVerifyUiEvents {
    data class OpenNext(val leadUser: LeadRecordUser?, val inProgressUser: InProgressUser?, val token: String) : EmailVerifyUiEvents()
    data class OpenPhoneVerify(val mode: PhoneVerificationMode, val leadUser: LeadRecordUser?, val token: String) : EmailVerifyUiEvents()
}
