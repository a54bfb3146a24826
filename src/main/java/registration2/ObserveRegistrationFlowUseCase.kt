/*
 * Works out which registration step to resume by checking stored sources in a fixed order and
 * returning the first match as a RegistrationFlowState. An in-progress user comes first. Next is a
 * saved lead record, whose user is fetched to choose email verification, phone verification or
 * step 4. Next is an in-progress lead record, mapped by its current screen. Otherwise the result
 * is NoStepState. Each observed flow is read once through firstOrNull, so later emissions are not
 * watched.
 */
package registration2

import com.bravenor.domain.model.register.InProgressLeadRecord
import com.bravenor.domain.model.register.InProgressUser
import com.bravenor.domain.model.register.LeadRecord
import com.bravenor.domain.model.register.LeadRecordUser
import com.bravenor.domain.model.register.Screen
import kotlinx.coroutines.flow.firstOrNull

class ObserveRegistrationFlowUseCase(
    private val getLeadRecordUseCase: GetLeadRecordUseCase,
    private val observeInProgressLeadRecordUseCase: ObserveInProgressLeadRecordUseCase,
    private val observeInProgressUserUseCase: ObserveInProgressUserUseCase,
    private val getLeadRecordUserUseCase: GetLeadRecordUserUseCase
) {

    suspend operator fun invoke(): RegistrationFlowState {
        // Only the first emission is taken; an empty flow gives null, and the lead record check
        // runs next.
        val inProgressUser = observeInProgressUserUseCase().firstOrNull()
        if (inProgressUser != null) {
            return RegistrationFlowState.LeadStep4InProgressUser(inProgressUser)
        }

        val leadRecord = getLeadRecordUseCase()
        if (leadRecord != null) {
            // On error the in-progress lead record is checked below
            when (val leadUserResult = getLeadRecordUserUseCase(
                token = leadRecord.leadId,
                leadToken = leadRecord.token

            )) {
                is GetLeadRecordUserUseCase.LeadRecordUserResult.Success -> {
                    val leadUser = leadUserResult.user
                    // Email is checked before phone, so a user with neither verified goes to
                    // EmailVerify. Phone only blocks when verification is required: an unverified
                    // phone that is not required leads to LeadStep4.
                    return when {
                        leadUser.isEmailVerified.not() -> RegistrationFlowState.EmailVerify(leadRecord)
                        (leadUser.isPhoneVerified.not() && leadUser.isPhoneVerificationRequired) -> {
                            RegistrationFlowState.PhoneVerify(leadUser, token = leadRecord.token)
                        }
                        else -> RegistrationFlowState.LeadStep4(leadUser, token = leadRecord.token)
                    }
                }
                is GetLeadRecordUserUseCase.LeadRecordUserResult.Error -> RegistrationFlowState.NoStepState
            }
        }

        val inProgressLeadRecord = observeInProgressLeadRecordUseCase().firstOrNull()

        if (inProgressLeadRecord != null) {
            // This when is used as a value, so it must cover every Screen value; a new screen
            // needs a branch here.
            return when (inProgressLeadRecord.currentScreen) {
                Screen.STEP_2 -> RegistrationFlowState.LeadStep2(inProgressLeadRecord)
                Screen.STEP_3 -> RegistrationFlowState.LeadStep3(inProgressLeadRecord)
            }
        }

        return RegistrationFlowState.NoStepState
    }


    /**
     * Result type of invoke. Each subclass carries what its step needs, such as the lead token for
     * PhoneVerify and LeadStep4.
     */
    sealed class RegistrationFlowState {
        /**
         * No registration step to resume
         */
        object NoStepState : RegistrationFlowState()
        data class LeadStep2(val user: InProgressLeadRecord) : RegistrationFlowState()
        data class LeadStep3(val user: InProgressLeadRecord) : RegistrationFlowState()
        data class LeadStep4(val user: LeadRecordUser, val token: String) : RegistrationFlowState()
        data class LeadStep4InProgressUser(val user: InProgressUser) : RegistrationFlowState()

        data class EmailVerify(val leadRecord: LeadRecord) : RegistrationFlowState()

        /**
         * Phone verification step
         */
        data class PhoneVerify(val user: LeadRecordUser, val token: String) : RegistrationFlowState()
    }
}
