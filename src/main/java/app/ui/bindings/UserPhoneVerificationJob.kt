/*
 * Starts user phone verification for the entered code. It sets loading and stamps
 * verificationStartedAt, then either cancels the started verification, passing the code and its
 * id, or proceeds directly when no id exists.
 */
package app.ui.bindings

import com.bravenor.ui.phone.verify.PhoneVerifyState
import java.time.Instant
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class UserPhoneVerificationJob(
    private val viewModel: PhoneVerifyViewModel,
    private val code: String,
) {
    suspend fun run() {
        val v = viewModel
        val enteredCode = code
        v.setState { SetUserLoadingState(this) }
        v.verificationStartedAt = Instant.now()
        val startedVerification = v.startedVerification
        // Checking the id through ?. also proves startedVerification non-null, so the next line
        // reads id without a safe call.
        if (startedVerification?.id != null) {
            v.cancelUserVerification(enteredCode, startedVerification.id)
        } else {
            v.proceedWithUserPhoneVerification(enteredCode)
        }
    }

    object SetUserLoadingState : Function1<PhoneVerifyState, PhoneVerifyState>, Lambda<PhoneVerifyState>(1) {
        override fun invoke(state: PhoneVerifyState): PhoneVerifyState = state.copy(isInProgress = true, error = null)
    }
}
