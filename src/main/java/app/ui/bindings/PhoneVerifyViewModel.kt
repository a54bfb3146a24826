/*
 * Drives phone number verification in two modes: for a registration lead, or for one of the
 * signed-in user's numbers. A mode-specific start use case stores the started verification. Later,
 * onCodeEntered completes it with the code the user typed. Success or failure reaches the screen
 * through setState changes and one-off events sent with sendAction. The public entry points read
 * shared mutable fields, above all mode, leadUser and startedVerification. These must be set
 * before starting, since a null mode makes every entry point do nothing.
 */
package app.ui.bindings

import androidx.lifecycle.viewModelScope
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.register.LeadRecordUser
import com.bravenor.domain.model.user.UserPhoneNumber
import com.bravenor.ui.phone.PhoneVerificationMode
import com.bravenor.ui.phone.verify.PhoneVerifyState
import java.time.Instant
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import phone.CancelUserPhoneVerificationUseCase
import phone.CompleteUserPhoneVerificationUseCase
import phone.StartUserPhoneVerificationUseCase
import registration2.CancelLeadPhoneVerificationUseCase
import registration2.ClearRegistrationDataUseCase
import registration2.CompleteLeadPhoneVerificationUseCase
import registration2.StartLeadPhoneVerificationUseCase

class PhoneVerifyViewModel(
    private val observeUserUseCase: UserSessionFactory,
    internal val startLeadPhoneVerificationUseCase: StartLeadPhoneVerificationUseCase,
    private val startUserPhoneVerificationUseCase: StartUserPhoneVerificationUseCase,
    internal val cancelLeadPhoneVerificationUseCase: CancelLeadPhoneVerificationUseCase,
    private val cancelUserPhoneVerificationUseCase: CancelUserPhoneVerificationUseCase,
    private val completeLeadPhoneVerificationUseCase: CompleteLeadPhoneVerificationUseCase,
    private val completeUserPhoneVerificationUseCase: CompleteUserPhoneVerificationUseCase,
    private val clearRegistrationDataUseCase: ClearRegistrationDataUseCase,
) : BaseViewModel<PhoneVerifyState, PhoneVerifyEvent>(PhoneVerifyState()) {

    /**
     * Null means no mode has been set yet. In that case startVerification, onCodeEntered and
     * cancelVerification all return without acting.
     */
    internal var mode: PhoneVerificationMode? = null
    /**
     * Holds the id that completing and cancelling need. It is replaced on each successful start,
     * and while it is null an entered code is ignored.
     */
    internal var startedVerification: UserPhoneNumber.Verification.Started? = null
    internal var verificationStartedAt: Instant? = null
    internal var leadUser: LeadRecordUser? = null
    /**
     * Set by a maximum-attempts error when a lead completes. It reaches the state through
     * showError and is reset only by startVerification.
     */
    internal var maxAttemptsReached: Boolean = false
    internal var phoneNumber: String = ""
    internal var fullName: String = ""
    internal var email: String = ""
    internal var code: String = ""
    /**
     * Sent as a string to both start use cases as the requested code length.
     */
    internal var codeLength: String = "6"

    fun startVerification() {
        // Without a mode nothing is reset or started.
        val mode = mode ?: return
        maxAttemptsReached = false
        // The reset is pushed to the state before the new request, so a stale maximum-attempts
        // flag disappears at once.
        setState { copy(isMaxAttemptsReached = this@PhoneVerifyViewModel.maxAttemptsReached) }
        when (mode) {
            is PhoneVerificationMode.Lead -> viewModelScope.launch { proceedWithLeadVerification() }
            is PhoneVerificationMode.User -> {
                val phoneNumberId = mode.phoneNumberId
                viewModelScope.launch { proceedWithUserPhoneVerification(phoneNumberId) }
            }
        }
    }

    fun onCodeEntered(code: String) {
        viewModelScope.launch {
            // A code typed before any verification has started is dropped.
            val verificationId = startedVerification?.id ?: return@launch
            when (val mode = mode) {
                is PhoneVerificationMode.Lead -> completeLeadVerification(verificationId, code)
                is PhoneVerificationMode.User -> try {
                    // Lead completion handles its own errors, but the user path rethrows them, so
                    // they are caught and shown here.
                    completeUserVerification(mode.phoneNumberId, verificationId, code)
                } catch (e: Exception) {
                    showError(e)
                }
                null -> Unit
            }
        }
    }

    // Lead mode: the number to verify is the lead's own.
    internal suspend fun loadLead() {
        phoneNumber = leadUser?.phoneNumber.orEmpty()
        // Only lead mode makes the change-number control visible.
        setState { copy(phoneNumber = this@PhoneVerifyViewModel.phoneNumber, isChangeVisible = true) }
        proceedWithLeadVerification()
    }

    // User mode: the number is taken from the signed-in user's numbers by its id.
    internal suspend fun loadUserPhoneNumber(phoneNumberId: String) {
        // Reads only the first emitted user. A missing user or id leaves the number empty, yet the
        // verification still starts.
        val number = observeUserUseCase.create().firstOrNull()?.phoneNumbers?.firstOrNull { it.id == phoneNumberId }
        phoneNumber = number?.let { it.countryCode.orEmpty() + it.number }.orEmpty()
        setState { copy(phoneNumber = this@PhoneVerifyViewModel.phoneNumber) }
        proceedWithUserPhoneVerification(phoneNumberId)
    }

    // Counts down once a second; resending is offered when the count reaches zero.
    internal suspend fun startResendTimer() {
        setState { copy(isResendVisible = false, isResendCounterVisible = true) }
        // Counts from 60 down to 1 with one second between steps, so resend appears about 60
        // seconds after the call.
        for (seconds in RESEND_WAIT_SECONDS downTo 1L) {
            setState { copy(resendCounterSeconds = seconds) }
            delay(1000L)
        }
        setState { copy(resendCounterSeconds = 0, isResendCounterVisible = false, isResendVisible = true) }
    }

    internal fun showError(e: Exception) {
        setState { copy(error = e, isMaxAttemptsReached = this@PhoneVerifyViewModel.maxAttemptsReached) }
    }

    private suspend fun proceedWithLeadVerification() {
        // Lead mode requires leadUser to be set, or this throws.
        val leadUser = leadUser!!
        // The start time is taken before the request is sent.
        verificationStartedAt = Instant.now()
        when (val verification = startLeadPhoneVerificationUseCase.startVerification(leadUser, codeLength)) {
            is StartLeadPhoneVerificationUseCase.Result.Success -> {
                startedVerification = verification.verification
                // The shown number is refreshed from the lead itself, not from the phoneNumber
                // field.
                setState { copy(isReady = true, phoneNumber = leadUser.phoneNumber) }
            }

            is StartLeadPhoneVerificationUseCase.Result.Error -> {
                // A lead who has become a client meanwhile goes on to the documents' intro.
                if ((verification.e as? ApiErrorException)?.error?.code == "lead_already_converted") return sendAction(PhoneVerifyEvent.ShowLeadAlreadyConverted)
                // Any other start failure only reaches the state as an error; startedVerification
                // keeps its earlier value.
                showError(verification.e)
            }
        }
    }

    internal suspend fun proceedWithUserPhoneVerification(phoneNumberId: String) {
        when (val result = startUserPhoneVerificationUseCase(StartUserPhoneVerificationUseCase.Params(phoneNumberId, codeLength))) {
            is UseCase.Result.Success -> {
                startedVerification = result.output
                setState { copy(isReady = true) }
            }

            is UseCase.Result.Error -> showError(result.exception)
        }
    }

    private suspend fun completeLeadVerification(verificationId: String, code: String) {
        // Completion is skipped silently when the lead or its id is unknown.
        val id = leadUser?.id ?: return
        when (val result = completeLeadPhoneVerificationUseCase.completeVerification(id, verificationId, code)) {
            is CompleteLeadPhoneVerificationUseCase.Result.Success -> sendAction(PhoneVerifyEvent.NavigateToLeadStep4(leadUser))
            is CompleteLeadPhoneVerificationUseCase.Result.Error -> {
                val e = result.e
                if ((e as? ApiErrorException)?.error?.code == "lead_already_converted") return sendAction(PhoneVerifyEvent.ShowLeadAlreadyConverted)
                // The screen's code input is cleared before the error is shown, so the user can
                // type again.
                sendAction(PhoneVerifyEvent.FillCode(""))
                if (e is ApiErrorException &&
                    e.error.code in maxAttemptErrorCodes
                ) {
                    // For example, a "phone_verification_max_attempts_reached" code sets the flag,
                    // and the showError call below then puts it into the state together with the
                    // error.
                    maxAttemptsReached = true
                }
                showError(e)
            }
        }
    }

    private suspend fun completeUserVerification(phoneNumberId: String, verificationId: String, code: String) {
        when (
            val result = completeUserPhoneVerificationUseCase(
                CompleteUserPhoneVerificationUseCase.Params(phoneNumberId, verificationId, code)
            )
        ) {
            is UseCase.Result.Success -> sendAction(PhoneVerifyEvent.Completed)
            is UseCase.Result.Error -> throw result.exception
        }
    }

    /**
     * A successful cancel starts a fresh verification for the same number, so this works as a
     * resend.
     */
    internal suspend fun cancelUserVerification(phoneNumberId: String, verificationId: String) {
        when (val result = cancelUserPhoneVerificationUseCase(CancelUserPhoneVerificationUseCase.Params(phoneNumberId, verificationId))) {
            is UseCase.Result.Success -> proceedWithUserPhoneVerification(phoneNumberId)
            is UseCase.Result.Error -> showError(result.exception)
        }
    }

    private suspend fun cancelUserVerificationById(phoneNumberId: String) {
        // Without a started verification no cancel request is sent. The cancel's result is not
        // checked, and Completed is sent in both cases.
        startedVerification?.id?.let { id ->
            cancelUserPhoneVerificationUseCase(CancelUserPhoneVerificationUseCase.Params(phoneNumberId, id))
        }
        sendAction(PhoneVerifyEvent.Completed)
    }

    // Confirmed in the cancel dialog: a user drops the started verification, a lead leaves the
    // verification and its registration data behind.
    internal suspend fun cancelVerification() {
        when (val mode = mode) {
            is PhoneVerificationMode.User -> cancelUserVerificationById(mode.phoneNumberId)
            is PhoneVerificationMode.Lead -> clearVerificationState()
            null -> Unit
        }
    }

    private suspend fun clearVerificationState() {
        // The lead's verification is cancelled only when both ids are known. Registration data is
        // cleared and navigation happens in every case.
        leadUser?.id?.let { leadUserId ->
            startedVerification?.id?.let { verificationId ->
                cancelLeadPhoneVerificationUseCase(leadUserId, verificationId)
            }
        }
        clearRegistrationDataUseCase()
        sendAction(PhoneVerifyEvent.NavigateNext)
    }

    companion object {
        private const val RESEND_WAIT_SECONDS = 60L

        val maxAttemptErrorCodes: List<String> = listOf(
            "max_new_verification_code_requests_reached",
            "phone_verification_max_attempts_reached",
        )

        val verificationFailedErrorCodes: List<String> = listOf(
            "phone_verification_check_failed",
            "phone_number_verification_failed",
        )

        /**
         * Finds the first run of exactly four digits with a non-digit on each side and returns
         * just the digits, or null. For example, "Code 1234." gives "1234". "a12345b" gives null
         * because five digits follow, and a code at the very start or end of the input is not
         * matched.
         */
        fun extractFourDigitCode(input: String): String? {
            val regex = String.format(Locale.ENGLISH, "([^0-9])([0-9]{%d})([^0-9])", 4).toRegex()
            val matchResult = regex.find(input)
            return matchResult?.groupValues?.get(2)?.trim()
        }
    }
}
