/*
 * Holds the immutable screen state for step 5. By default it starts in progress, with Next
 * disabled, listeners off, no validation rules and six part-one steps. Callers change it by
 * copying, as ResetStateFunction does.
 */
package register.lead.step5

import validationrules.ValidationRulesItem

data class LeadStep5State(
  val isInProgress: Boolean = true,
  val oldDefaultPassword: String? = null,
  val oldDefaultConfirmPassword: String? = null,
  val isNextButtonEnabled: Boolean = false,
  val riskWarning: String = "",
  val validationRules: List<ValidationRulesItem> = emptyList(),
  val isPasswordValidationRulesVisible: Boolean = false,
  val areListenersEnabled: Boolean = false,
  val isConfirmPasswordMatchErrorVisible: Boolean = false,
  val isShortenedRegistration: Boolean = false,
  val isCreatingAccount: Boolean = false,
  val registrationPart1Steps: Int = 6,
  val isNavigateBack: Boolean = false,
)
