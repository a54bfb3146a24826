/*
 * Cancels any phone verification the lead already has, then starts a new one with the view model's
 * code, as a suspend sequence. Without a lead user it returns before touching state. Otherwise it
 * sets loading and stamps verificationStartedAt. It ends either by storing the started
 * verification and clearing progress, or by showing an error through the view model.
 */
package app.ui.bindings

import com.bravenor.common.exception.ApiErrorException
import com.bravenor.ui.phone.verify.PhoneVerifyState
import java.time.Instant
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import registration2.CancelLeadPhoneVerificationUseCase
import registration2.StartLeadPhoneVerificationUseCase

internal class LeadPhoneVerificationJob(
    private val viewModel: PhoneVerifyViewModel,
) {
    suspend fun run() {
        val v = viewModel
        val leadUser = v.leadUser ?: return
        v.setState { SetLoadingState(this) }
        val verificationId = v.startedVerification?.id
        // The start time is stamped before the cancel, so it stays set even when the cancel fails.
        v.verificationStartedAt = Instant.now()
        // An already started verification is settled first; a failure there stops the new start.
        if (verificationId != null) {
            val cancelResult = v.cancelLeadPhoneVerificationUseCase(leadUser.id, verificationId)
            // Result types other than Success and Error are treated as a successful cancel.
            val exception = when (cancelResult) {
                is CancelLeadPhoneVerificationUseCase.Result.Success -> null
                is CancelLeadPhoneVerificationUseCase.Result.Error -> cancelResult.e
                else -> null
            }
            if (exception != null) {
                v.showError(exception)
                return
            }
        }

        val startResult = v.startLeadPhoneVerificationUseCase.startVerification(leadUser, v.code)

        when (startResult) {
            is StartLeadPhoneVerificationUseCase.Result.Success -> {
                val verification = startResult.verification
                v.startedVerification = verification
                v.setState { copy(isInProgress = false) }
            }
            is StartLeadPhoneVerificationUseCase.Result.Error -> {
                val error = startResult.e
                if (error is ApiErrorException) {
                    val apiError = error.error
                    val errorCode = apiError.code
                    // Only API errors whose code is listed in maxAttemptErrorCodes set
                    // maxAttemptsReached. The flag is never cleared here, and the error is shown
                    // either way.
                    val isMaxAttemptError = PhoneVerifyViewModel.maxAttemptErrorCodes.contains(errorCode)
                    if (isMaxAttemptError) {
                        v.maxAttemptsReached = true
                    }
                }
                v.showError(error)
            }
        }

        return
    }

    /**
     * Turns on progress and drops any earlier error before the calls start.
     */
    object SetLoadingState : Function1<PhoneVerifyState, PhoneVerifyState>, Lambda<PhoneVerifyState>(1) {
        override fun invoke(state: PhoneVerifyState): PhoneVerifyState = state.copy(isInProgress = true, error = null)
    }
}
