/*
 * Keeps what the user enters on the fourth lead registration step (nationality, personal or tax
 * ID, TIN-unavailable reason, broker and verification codes) and turns it into screen state.
 * Construction starts three coroutines for nationalities, the affiliate token and the referral
 * code. Each update method stores its input, rebuilds the ID section through createTinState when
 * needed, then calls refreshCanContinue to recompute the Next button. saveUser copies the fields
 * into the InProgressUser, launches two saves and emits the navigation event without waiting for
 * them. `user` must be assigned before any method that reads its legal entity or address country.
 */
package com.bravenor.ui.register.lead.step4

import androidx.lifecycle.viewModelScope
import app.ui3.BaseViewModel
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.Nationality
import com.bravenor.domain.model.register.InProgressUser
import app.register.lead.affiliateTokenJob
import app.register.lead.getReferralCodeCoroutine
import app.register.lead.IdFieldType
import app.register.lead.LeadStep4State
import app.register.lead.nationalitiesJob
import app.register.lead.NationalityItem
import app.register.lead.NationalityNameComparator
import app.register.lead.saveInProgressUserCoroutine
import app.register.lead.saveInProgressUserTokenCoroutine
import app.register.lead.TinReasonItem
import app.register.lead.idFieldDataJob
import kotlinx.coroutines.launch
import app.support.common.isEuUkOrAs
import app.support.common.isScAsOrPartners
import app.ib.ReferralCodeStore
import app.register.PersonalId
import registration2.ClearRegistrationDataUseCase
import registration2.LeadRecordDaoHolder
import registration2.GetCountryRegistrationFieldsUseCase
import registration2.PreferencesHolder
import registration2.GetCampaignInfoUseCase
import registration2.GetRegistrationStepsUseCase
import registration2.GetTinUnAvailableReasonsUseCase
import registration2.RegistrationUserRepository
import app.riskwarning.GetRiskWarningByLegalEntityUseCase
import app.signin.GetNationalitiesUseCase
import app.signin.ValidateIntroducingBrokerUseCase
import telrania.IsFieldMatchesPatternUseCase

class LeadStep4ViewModel(
    val getNationalities: GetNationalitiesUseCase,
    val saveInProgressUser: RegistrationUserRepository,
    val deleteLeadRecord: LeadRecordDaoHolder,
    val clearRegistrationDataUseCase: ClearRegistrationDataUseCase,
    private val getTinUnAvailableReasonsUseCase: GetTinUnAvailableReasonsUseCase,
    val validateIntroducingBroker: ValidateIntroducingBrokerUseCase,
    val getRiskWarningByLegalEntityUseCase: GetRiskWarningByLegalEntityUseCase,
    val referralCodeResolver: ReferralCodeStore,
    private val isFieldMatchesPatternUseCase: IsFieldMatchesPatternUseCase,
    val getReferralsUseCase: GetCampaignInfoUseCase,
    val getCountryRegistrationFields: GetCountryRegistrationFieldsUseCase,
    val sharedPreferencesHolder: PreferencesHolder,
    internal val getRegistrationStepsUseCase: GetRegistrationStepsUseCase
) : BaseViewModel<LeadStep4State, Step4Event>(LeadStep4State()) {

    /**
     * When false, saveUser stores selectedReasonId, and refreshCanContinue requires a reason for
     * EU/UK/AS entities.
     */
    internal var isTinAvailable: Boolean = true
    /**
     * When false, refreshCanContinue skips the TIN-or-reason requirement but still checks the TIN
     * format and the error flags.
     */
    private var isValidationEnabled: Boolean = true
    var selectedReasonId: Int? = null
    var hasAcceptedTerms = false
    /**
     * saveUser writes this into the user's taxId, and refreshCanContinue needs it non-empty while
     * the TIN is available.
     */
    var referralCodeInput: String? = null
    var verificationCode: String? = null
    var introducingBrokerCode: String? = null

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, and nearly every
     * rule below reads it.
     */
    lateinit var user: InProgressUser
    var lastNameInput = ""
        private set

    var referralCode = ""

    var isCodeValid: Boolean = false
    /**
     * A null value means no ID section is shown. NationalId gives one field, and IndiaIds gives
     * three alternative documents that share one input.
     */
    var countryFields: PersonalId? = null 
    var selectedNationality: Nationality? = null 
    var enteredTaxId: String? = null 
    /**
     * This only matters for IndiaIds, where it picks the validation rule and which of the three
     * fields is selected and can show an error.
     */
    private var selectedDocumentType: IdFieldType = IdFieldType.DRIVERS_LICENCE_NUMBER

    var tinReasonItems: List<TinReasonItem>? = null
    var supportedNationalities: List<Nationality> = emptyList()
    var nationalities: List<Nationality> = emptyList()

    /**
     * The three launches run concurrently and in no set order. They are cancelled with
     * viewModelScope.
     */
    init {
        viewModelScope.launch { nationalitiesJob() }
        viewModelScope.launch { affiliateTokenJob() }
        viewModelScope.launch { getReferralCodeCoroutine() }
    }

    /**
     * Sorting happens on every call and leaves the nationalities list itself unchanged.
     */
    internal fun nationalityItems(): List<NationalityItem> =
        nationalities
            .sortedWith(NationalityNameComparator())
            .map { NationalityItem(it.name, it.id) }

    private fun isBrokerCodeRequired(): Boolean =
        user.legalEntity.isScAsOrPartners && introducingBrokerCode.isNullOrBlank()

    fun validateBrokerCode(code: String) {
        viewModelScope.launch { idFieldDataJob(code) }
    }

    /**
     * This returns null when no TIN is required or when countryFields is neither IndiaIds nor
     * NationalId.
     */
    fun createTinState(showError: Boolean): IdSection? {
        if (isTinRequired()) {
            if (countryFields is PersonalId.IndiaIds) {
                // This reads as (showError && !isTinValid()) || !isTinEmptyOrValid(). A non-empty
                // invalid ID always shows an error, and an empty one only when showError is true.
                // For example, "" with showError false gives no error, and "" with showError true
                // gives an error.
                val isError = showError && !isTinValid() || !isTinEmptyOrValid()
                val id = countryFields as PersonalId.IndiaIds
                // All three fields show the same text because only one ID value is kept.
                // setDocumentType clears it when the document changes.
                val input = enteredTaxId ?: ""
                val voterIsSelected = selectedDocumentType == IdFieldType.VOTER_ID
                val taxId = selectedDocumentType == IdFieldType.TAX_FILE_NUMBER
                val licenseIsSelected = selectedDocumentType == IdFieldType.DRIVERS_LICENCE_NUMBER
                val voter = IdFieldItem.IndiaIdField(
                    text = input,
                    placeholder = id.voterId.placeholder,
                    isSelected = voterIsSelected,
                    helperText = id.voterId.fieldName,
                    label = id.voterId.fieldLabel,
                    isErrorVisible = voterIsSelected && isError
                )
                val tax = IdFieldItem.IndiaIdField(
                    text = input,
                    placeholder = id.taxFileNumber.placeholder,
                    isSelected = taxId,
                    helperText = id.taxFileNumber.fieldName,
                    label = id.taxFileNumber.fieldLabel,
                    isErrorVisible = taxId && isError
                )
                val license = IdFieldItem.IndiaIdField(
                    text = input,
                    placeholder = id.driversLicenseNumber.placeholder,
                    isSelected = licenseIsSelected,
                    helperText = id.driversLicenseNumber.fieldName,
                    label = id.driversLicenseNumber.fieldLabel,
                    isErrorVisible = licenseIsSelected && isError
                )
                return IdSection.IndiaIdSection(voter, tax, license)
            }
        }
        return if (isTinRequired()) {
            if (countryFields is PersonalId.NationalId) {
                val nationalIdField = IdFieldItem.NationalIdField(
                    isErrorVisible = if (showError) {
                        // This is the same rule as the India branch, so an empty ID is flagged
                        // only when showError is set.
                        !isTinValid() || !isTinEmptyOrValid()
                    } else {
                        !isTinEmptyOrValid()
                    },
                    text = enteredTaxId ?: "",
                    placeholder = (countryFields as PersonalId.NationalId).field.placeholder,
                    helperText = (countryFields as PersonalId.NationalId).field.fieldName,
                    label = (countryFields as PersonalId.NationalId).field.fieldLabel
                )
                IdSection.NationalIdSection(item = nationalIdField)
            } else null
        } else null
    }

    /**
     * The call does nothing for entities outside EU/UK/AS. A reason already chosen stays marked as
     * selected when the list is rebuilt, and a failure is sent as ShowError rather than changing
     * state.
     */
    internal fun loadTinReasons() {
        if (isIntroducingBrokerEligible()) {
            viewModelScope.launch {
                when (val reasons = getTinUnAvailableReasonsUseCase()) {
                    is GetTinUnAvailableReasonsUseCase.Result.Success -> {
                        tinReasonItems = reasons.reasons.map { item ->
                            TinReasonItem(
                                reasonId = item.id,
                                reasonName = item.name,
                                isSelected = selectedReasonId == item.id
                            )
                        }
                        setState {
                            copy(
                                tinReasons = tinReasonItems.orEmpty()
                            )
                        }
                    }
                    is GetTinUnAvailableReasonsUseCase.Result.Error -> sendAction(Step4Event.ShowError(reasons.e))
                }
            }
        }
    }

    /**
     * An empty ID counts as acceptable here. Whether an ID is mandatory is enforced separately
     * through isTinRequired.
     */
    private fun isTinEmptyOrValid() = enteredTaxId.isNullOrEmpty() || isTinValid()

    /**
     * For example, an address country of ZAF that also appears in nationalities makes a TIN
     * required for any entity. An SC entity needs one only when countryFields is set and its
     * address country is in nationalities.
     */
    internal fun isTinRequired(): Boolean = isSouthAfricaResident() || (isScOrAsEntity() && countryFields != null && hasNationalityMatchingAddress())

    /**
     * A null or empty ID is never valid. For NationalId the result comes straight from the field's
     * rule. For IndiaIds the rule follows selectedDocumentType. Any other countryFields gives
     * false.
     */
    internal fun isTinValid(): Boolean = enteredTaxId?.takeIf { it.isNotEmpty() }?.let { id ->
        val pattern = when (val fields = countryFields) {
            is PersonalId.NationalId -> return fields.field.validationRule.matches(id)
            is PersonalId.IndiaIds -> when (selectedDocumentType) {
                IdFieldType.VOTER_ID -> fields.voterId.validationRule
                IdFieldType.TAX_FILE_NUMBER -> fields.taxFileNumber.validationRule
                IdFieldType.DRIVERS_LICENCE_NUMBER -> fields.driversLicenseNumber.validationRule
            }
            else -> null
        } ?: return false
        pattern.matches(id)
    } ?: false

    fun isScOrAsEntity() = user.legalEntity == LegalEntity.SC || user.legalEntity == LegalEntity.AS

    /**
     * This is false while nationalities is empty or lacks ZAF, even if the address country is ZAF.
     */
    fun isSouthAfricaResident() =
        nationalities.find { it.id == "ZAF" }?.let { user.primaryAddressCountryId == it.id } ?: false

    fun hasNationalityMatchingAddress() = nationalities.any { it.id == user.primaryAddressCountryId }

    fun isIntroducingBrokerEligible() = user.legalEntity.isEuUkOrAs

    /**
     * The ID is trimmed before the comparison, so entering "AB1 " after "AB1" changes nothing and
     * triggers no refresh.
     */
    fun updateTaxId(id: String) {
        id.trim().let {
            if (enteredTaxId == it) return
            enteredTaxId = it
        }
        if (countryFields != null) {
            setState { copy(idFieldsState = createTinState(false)) }
        }
        refreshCanContinue()
    }

    /**
     * A new code resets isCodeValid and clears linkReferralCode, so an earlier validation result
     * no longer applies.
     */
    fun updateVerificationCode(code: String) {
        if (verificationCode == code) return

        verificationCode = code.trim()

        isCodeValid = false

        setState {
            copy(
                linkReferralCode = null
            )
        }

        refreshCanContinue()
    }

    fun saveUser() {

        // This local list shadows the property. Exactly one entry is primary when
        // selectedNationality is in the list, and none otherwise.
        val nationalities = nationalities.map { nationality ->
            InProgressUser.Nationality(
                nationalityId = nationality.id,
                nationalityName = nationality.name,
                isPrimary = nationality == selectedNationality
            )
        }

        // A reason id is stored only when the TIN is unavailable. If the user toggles back to
        // available, an earlier reason is dropped.
        user = user.copy(
            taxId = referralCodeInput,
            taxIdAvailable = isTinAvailable,
            taxIdUnavailableReasonId = if (!isTinAvailable) selectedReasonId else null,
            isPoliticallyExposedPerson = hasAcceptedTerms,
            nationalities = nationalities,
            mainIbCode = verificationCode,
            personalId = enteredTaxId,
            idType = selectedDocumentType.value
        )

        // The two saves run concurrently, and NavigateToNext is sent at once, before either has
        // finished.
        viewModelScope.launch { saveInProgressUserTokenCoroutine(referralCode) }

        viewModelScope.launch { saveInProgressUserCoroutine(user) }

        sendAction(Step4Event.NavigateToNext(user))
    }

    /**
     * Changing the document clears the entered ID because each document has its own validation
     * rule. Choosing the same type again is a no-op.
     */
    fun setDocumentType(documentType: IdFieldType) {
        if (selectedDocumentType == documentType) return
        selectedDocumentType = documentType
        enteredTaxId = null
        setState { copy(idFieldsState = createTinState(false)) }
        refreshCanContinue()
    }

    /**
     * For example, with nationalities loaded, no TIN required, no ID entered, no error flags and
     * isTinAvailable true, the button turns on once referralCodeInput is "ABC" and stays off for
     * "". With the TIN unavailable and an EU entity, a reason must be selected.
     */
    fun refreshCanContinue() = setState {
        copy(
            isNextButtonEnabled = if (nationalities.isEmpty() || (isTinRequired() && !isTinValid())) {
                false
            } else {
                // The error flags come from the current state, so they must be set before this
                // runs to be taken into account.
                val state = stateFlow.value
                isTinEmptyOrValid() && !state.isTinAsciiErrorVisible && !state.isInvalidReferralCodeErrorVisible
                        && (isValidationEnabled.not() ||
                        (isTinAvailable && (referralCodeInput != null && referralCodeInput?.isNotEmpty() == true)) ||
                        (!isTinAvailable && !(isIntroducingBrokerEligible() && selectedReasonId == null)))

            }
        )
    }
    fun selectPrimaryNationality() {
        // The fallback first() throws NoSuchElementException while nationalities is empty.
        selectedNationality = nationalities.firstOrNull { it.id == user.primaryAddressCountryId} ?: nationalities.first()
    }


    companion object {}

}
