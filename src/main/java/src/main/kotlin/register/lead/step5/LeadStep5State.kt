package register.lead.step5

import validationrules.ValidationRulesItem

/**
 * Defaults describe the screen before loading: no rules, hidden list, Next disabled, zero steps.
 */
data class LeadStep5State(
    val isInProgress: Boolean = false,
    val oldDefaultPassword: String? = null,
    val oldDefaultConfirmPassword: String? = null,
    val isNextButtonEnabled: Boolean = false,
    val riskWarning: String? = null,
    val validationRules: List<ValidationRulesItem> = emptyList(),
    val isPasswordValidationRulesVisible: Boolean = false,
    val areListenersEnabled: Boolean = false,
    val isConfirmPasswordMatchErrorVisible: Boolean = false,
    val isShortenedRegistration: Boolean = false,
    val isCreatingAccount: Boolean = false,
    val registrationPart1Steps: Int = 0,
)
