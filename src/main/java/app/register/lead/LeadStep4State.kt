/*
 * Describes the whole UI state of lead registration step 4 as an immutable data class that the
 * step 4 jobs and state-update lambdas replace through copy. The defaults start with progress
 * shown, empty lists, no ID section and the next button disabled. The computed field properties
 * below derive input-field states from idFieldsState and isTinAsciiErrorVisible each time they are
 * read.
 */
package app.register.lead

import com.bravenor.ui.register.lead.step4.IdSection
import com.bravenor.ui.register.lead.step4.InputFieldState
import com.bravenor.ui.register.lead.step4.toInputFieldState

/**
 * Every field has a default, so LeadStep4State() is a complete initial state.
 */
data class LeadStep4State(
    val isInProgress: Boolean = true,
    val nationalities: List<NationalityItem> = emptyList(),
    val idFieldsState: IdSection? = null,
    val tinReasons: List<TinReasonItem> = emptyList(),
    val isTinAvailable: Boolean = true,
    val userTin: String? = null,
    val isTinSegmentVisible: Boolean = false,
    val isTinReasonsAvailable: Boolean = false,
    val riskWarning: String = "",
    val isTinAsciiErrorVisible: Boolean = false,
    val isPoliticallyExposedPerson: Boolean = false,
    val isReferralCodeViewVisible: Boolean = false,
    val isReferralCodeViewExpanded: Boolean = false,
    val isInvalidReferralCodeErrorVisible: Boolean = false,
    val linkReferralCode: String? = null,
    val isLinkReferralCodeRetrievedAndValid: Boolean = false,
    val isNextButtonEnabled: Boolean = false,
    val registrationPart1Steps: Int = 6,
) {
    // The ID fields show what the ID section of the state holds; the TIN field only flags non-ASCII input.
    val nationalIdField get() = (idFieldsState as? IdSection.NationalIdSection)?.item.toInputFieldState()
    /**
     * When idFieldsState is a NationalIdSection or null, each of the three India fields passes
     * null to toInputFieldState.
     */
    val voterIdField get() = (idFieldsState as? IdSection.IndiaIdSection)?.voterId.toInputFieldState()
    val taxFileNumberField get() = (idFieldsState as? IdSection.IndiaIdSection)?.taxFileNumber.toInputFieldState()
    val driversLicenceNumberField get() = (idFieldsState as? IdSection.IndiaIdSection)?.driversLicenseNumber.toInputFieldState()
    /**
     * A new InputFieldState is built on every read, and only isError is set from the state.
     */
    val tinField get() = InputFieldState(isError = isTinAsciiErrorVisible)
}
