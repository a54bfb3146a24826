package com.bravenor.ui.register.lead.step1

import com.bravenor.domain.model.Gender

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

    /**
     * Defaults let a partial record be shown; a null gender selects no radio.
     */
    data class PrefilledUser(
        val firstName: String = "",
        val middleName: String? = null,
        val lastName: String = "",
        val gender: Gender? = null
    )
}
