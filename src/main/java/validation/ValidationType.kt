package validation

/**
 * Which password rules apply: the client's sign-in password or a trading account password. The
 * value is the id the validation-rules endpoint takes.
 */
enum class ValidationType(val value: String) {
    CLIENT("1"),
    TA("2"),
}
