package emailverify

import app.ui3.BaseViewModel
import registration2.ClearRegistrationDataUseCase
import registration2.GetLeadRecordUserUseCase
import registration2.ResendLeadVerificationEmailUseCase

/**
 * Holds the use cases as public properties so the coroutine extension functions in this package
 * can call them; starts from the default state.
 */
class EmailVerifyViewModel(
    val resendLeadVerificationEmailUseCase: ResendLeadVerificationEmailUseCase,
    val getLeadRecordUserUseCase: GetLeadRecordUserUseCase,
    val clearRegistrationDataUseCase: ClearRegistrationDataUseCase
) : BaseViewModel<EmailVerifyState, EmailVerifyAction>(EmailVerifyState()) {

}
