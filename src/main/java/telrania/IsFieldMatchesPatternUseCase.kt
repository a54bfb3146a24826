package telrania

/**
 * Tells whether the whole input matches the regular expression.
 */
class IsFieldMatchesPatternUseCase {
    operator fun invoke(input: String, pattern: String): Boolean = Regex(pattern).matches(input)
}
