/*
 * An immutable snapshot of what the step-1 screen shows, built again by LeadStep1StateMapper on
 * every change; userDoB here is already formatted text, not a date.
 */
package com.bravenor.ui.register.lead.step1

import com.bravenor.domain.model.Gender

/**
 * The defaults mark every name as valid and not too short, so no name error shows before input,
 * while the next button starts disabled.
 */
data class LeadStep1State(
    val isNextButtonEnabled: Boolean = false,
    val isFirstNameValid: Boolean = true,
    val isFirstNameTooShort: Boolean = false,
    val isMiddleNameValid: Boolean = true,
    val isMiddleNameTooShort: Boolean = false,
    val isLastNameValid: Boolean = true,
    val isLastNameTooShort: Boolean = false,
    val userDoB: String? = null,
    val riskWarning: String = "",
    val isUsCitizen: Boolean = false,
    val prefilledInfo: PrefilledUser? = null
) {
    // Each pair is (helper visible, error): an invalid name hides the helper, a too short one is an error.
    val firstNameValidation: Pair<Boolean, Boolean> get() = isFirstNameValid to isFirstNameTooShort
    val middleNameValidation: Pair<Boolean, Boolean> get() = isMiddleNameValid to isMiddleNameTooShort
    val lastNameValidation: Pair<Boolean, Boolean> get() = isLastNameValid to isLastNameTooShort

    /**
     * Data for filling the form; a null middleName or gender leaves that part of the form
     * untouched or unchecked.
     */
    data class PrefilledUser(
        val firstName: String = "",
        val middleName: String? = null,
        val lastName: String = "",
        val gender: Gender? = null
    )
}
