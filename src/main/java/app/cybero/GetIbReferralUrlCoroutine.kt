/*
 * Requests the referral link for one IB program, keeps it on the view model and pushes it into
 * state; a failure is shown as an error and leaves both the field and the state as they were.
 */
package app.cybero

import app.ib.GetIbReferralUrlUseCase
import app.usecase2.UseCase
import com.bravenor.domain.model.ib.UserIbProgram

internal suspend fun CybeRoViewModel.getIbReferralUrl(ibProgram: UserIbProgram) {
    // Falls back to the default domain when the user has no legal entity
    val params = GetIbReferralUrlUseCase.Params(
        domain = user?.legalEntity?.domain ?: "https://secure.broker.example",
        ibCode = ibProgram.code
    )

    when (val result = getIbReferralUrlUseCase(params)) {
        is UseCase.Result.Success -> {
            referralUrl = result.output
            setState(reduceReferralLinkUrl(result.output))
        }

        is UseCase.Result.Error -> showError(result.exception)
    }
}
