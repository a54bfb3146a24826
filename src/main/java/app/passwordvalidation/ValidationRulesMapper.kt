/*
 * Maps a validation-rules response to password rule models, turning null fields into empty strings
 * and compiling each pattern. A pattern that contains ".{" is used as it is. Any other pattern is
 * wrapped, so "[A-Z]" becomes ".*[A-Z].*".
 */
package app.passwordvalidation

import app.validation.PasswordValidationRuleModel
import com.bravenor.data.remote.entity.response.passwordvalidation.ValidationRulesResponse

fun ValidationRulesResponse.toValidationRules(): ArrayList<PasswordValidationRuleModel> {
    return rules.orEmpty().map {
        PasswordValidationRuleModel(
            it.id,
            it.name.orEmpty(),
            // Rules without a length quantifier are matched anywhere in the input.
            if (it.regex.orEmpty().contains(MIN_LENGTH_REGEX)) it.regex.orEmpty()
                .toRegex() else "$INCOMPLETE${it.regex.orEmpty()}$INCOMPLETE".toRegex(),
            it.ruleText.orEmpty(),
            it.errorText.orEmpty(),
            it.shouldValidateOnFrontEnd,
        )
    } as ArrayList<PasswordValidationRuleModel>
}

private const val INCOMPLETE = ".*"
/**
 * This is a plain substring check, so ".{" anywhere in the pattern counts, not only at its start.
 */
private const val MIN_LENGTH_REGEX = ".{"
