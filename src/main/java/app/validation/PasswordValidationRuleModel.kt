/*
 * One password rule: the regex that tests it, its display and error texts, and a flag for checking
 * it in the app.
 */
package app.validation

import kotlin.text.Regex

data class PasswordValidationRuleModel(
    val id: String,
    val name: String,
    val regex: Regex,
    val ruleText: String,
    val errorText: String,
    val shouldValidateOnFrontEnd: Boolean
)
