package validationrules

/**
 * Validation rule item bound to a text view.
 * [isMatched] tells whether the input currently satisfies the rule.
 *
 * @param id Item identifier
 * @param text Rule description shown to the user.
 * @param isMatched If we matched the specific rule (UI).
 */
data class ValidationRulesItem(val id: String, val text: String, val isMatched: Boolean)
