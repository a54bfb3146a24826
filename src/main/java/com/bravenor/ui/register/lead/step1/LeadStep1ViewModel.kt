/*
 * Keeps the raw step-1 input in mutable fields and calls updateState after each change, so that
 * LeadStep1StateMapper derives the screen state from them. UI work goes out as LeadStep1Event
 * values through sendAction. Moving on saves an in-progress record and only then navigates.
 * Confirming US status clears the stored record and only then returns to login.
 */
package com.bravenor.ui.register.lead.step1

import androidx.lifecycle.viewModelScope
import app.ui3.BaseViewModel
import com.bravenor.domain.model.Gender
import com.bravenor.domain.model.register.InProgressLeadRecord
import com.bravenor.domain.model.register.Screen
import kotlinx.coroutines.launch
import listeners.loadRiskWarning
import registration2.InProgressLeadRecordStore
import registration2.SaveInProgressLeadRecordUseCase
import app.riskwarning.GetRiskWarningByLegalEntityUseCase
import java.time.Instant

class LeadStep1ViewModel(
    val saveInProgressLeadRecordUseCase: SaveInProgressLeadRecordUseCase,
    private val deleteInProgressLeadRecord: InProgressLeadRecordStore,
    val getRiskWarningByLegalEntityUseCase: GetRiskWarningByLegalEntityUseCase
) : BaseViewModel<LeadStep1State, LeadStep1Event>(
    initialState = LeadStep1State()
) {

    @JvmField
    var firstName: String? = null

    @JvmField
    var middleName: String? = null

    @JvmField
    var lastName: String? = null

    var gender: Gender = Gender.UNKNOWN

    var userDoB: Instant? = null

    var inProgressRecord: InProgressLeadRecord? = null

    var riskWarning: String = ""

    var isUsCitizen: Boolean = false

    var prefilledInfo: LeadStep1State.PrefilledUser? = null

    init {
        viewModelScope.launch { loadRiskWarning() }
    }

    /**
     * The middle name is optional; first and last names fail when null or blank, and a birth date
     * must be set.
     */
    fun isFormFilled(): Boolean {
        return firstName?.isNotBlank() == true
                && lastName?.isNotBlank() == true
                && userDoB != null
                && gender.isValid
    }

    /**
     * Null or blank names pass both checks, so an empty middle name never blocks the next button.
     */
    fun areNamesValid(): Boolean {
        return isNameValid(firstName)
                && isNameValid(middleName)
                && isNameValid(lastName)
                && !isNameTooShort(firstName)
                && !isNameTooShort(middleName)
                && !isNameTooShort(lastName)
    }

    /**
     * Trims so that edge spaces neither fail the name pattern nor get saved, then refreshes the
     * state; a direct write to the field skips both steps.
     */
    @JvmName("setFirstNameTo")
    fun setFirstName(firstName: String) {
        this.firstName = firstName.trim()
        updateState()
    }

    @JvmName("setLastNameTo")
    fun setLastName(lastName: String) {
        this.lastName = lastName.trim()
        updateState()
    }

    @JvmName("setMiddleNameTo")
    fun setMiddleName(middleName: String) {
        this.middleName = middleName.trim()
        updateState()
    }

    var email: String? = null

    fun onEmailChanged(email: String) {
        this.email = email
        updateState()
    }

    fun updateState() {
        setState(LeadStep1StateMapper(this))
    }

    /**
     * The stored record is cleared first, and sendAction runs only after clear returns.
     */
    fun onUsCitizenConfirmedClicked() {
        viewModelScope.launch {
            deleteInProgressLeadRecord.inProgressLeadRecordDao.clear()
            sendAction(LeadStep1Event.NavigateToLogin)
        }
    }

    fun handleBackPressed() = sendAction(LeadStep1Event.NavigateToLogin)

    fun callEvent(event: LeadStep1Event) = sendAction(event)

    fun showCalendar() = sendAction(LeadStep1Event.ShowCalendarDialog(userDoB))

    fun onReadDocumentsClicked() = sendAction(LeadStep1Event.ShowRiskWarning(riskWarning))

    fun toggleUsPerson() {
        isUsCitizen = !isUsCitizen
        updateState()
    }

    fun confirmUsPerson() = onUsCitizenConfirmedClicked()

    /**
     * Saves the entered details, on top of a resumed record if there is one, and moves on to step 2.
     * Nothing happens until a birth date is chosen.
     */
    fun goToNextStep() {
        val birthday = userDoB ?: return
        // A resumed record keeps its other fields and takes the new input; otherwise a fresh
        // record is built. Null names become empty strings, while middleName stays nullable.
        val record = inProgressRecord?.copy(
            gender = gender, firstName = firstName.orEmpty(), middleName = middleName,
            lastName = lastName.orEmpty(), birthday = birthday, currentScreen = Screen.STEP_2,
        ) ?: InProgressLeadRecord(
            gender = gender, firstName = firstName.orEmpty(), middleName = middleName,
            lastName = lastName.orEmpty(), birthday = birthday, currentScreen = Screen.STEP_2,
        )
        // Kept before saving so that a later call builds on this record.
        inProgressRecord = record
        // Navigation waits for the save call to return, so the next step gets the same record that
        // was handed to the save use case.
        viewModelScope.launch {
            saveInProgressLeadRecordUseCase(record)
            sendAction(LeadStep1Event.NavigateToNextStep(record))
        }
    }

    companion object {

        /**
         * Null or blank counts as valid, which leaves emptiness to isFormFilled. Otherwise the
         * name may start with repeated TEST_, test_ and Test_ prefixes in that order, then must
         * have one or more letters, spaces, hyphens, slashes, dots or at signs. For example,
         * "Ab-c" passes and "Ab1" fails on the digit.
         */
        fun isNameValid(name: String?): Boolean {
            return if (!name.isNullOrBlank()) {
                Regex(
                    pattern = "^(?:TEST_)*(?:test_)*(?:Test_)*[a-zA-Z \\-\\/\\.\\@]+\$"
                ).matches(
                    input = name
                )
            } else {
                true
            }
        }

        /**
         * True only for a non-blank name. One character is always too short, for example "A" or
         * "-". A longer name that matches the name pattern, such as "Ab", never is. For a longer
         * name that fails that pattern, the second pattern decides.
         */
        fun isNameTooShort(name: String?): Boolean {
            return !name.isNullOrBlank()
                    && (name.length <= 1 || !Regex(
                pattern = "^(?:TEST_)*(?:test_)*(?:Test_)*[a-zA-Z \\-\\/\\.\\@]+\$"
            ).matches(
                input = name
            )) && (name.length == 1 || Regex(pattern = "^*[A-Za-z0-9]*\$").matches(input = name))
        }
    }
}
