package app.settings.telrania

/**
 * Kind 0 reads the submit-enabled flag. Any other kind returns a copy of the state with the submit
 * button hidden and the progress cleared.
 */
class ResettableStateSelector(
    val kind: Int,
) : kotlin.jvm.functions.Function1<TelraNiaFormState, Any?> {
    /**
     * The return type is Any? because the two kinds return a Boolean and a whole state.
     */
    override fun invoke(state: TelraNiaFormState): Any? =
        when (kind) {
            0 -> state.isSubmitButtonEnabled
            else -> state.copy(isSubmitButtonVisible = false, isInProgress = false)
        }

    companion object {
        val BY_SUBMIT_ENABLED = ResettableStateSelector(0)

        val BY_RESET = ResettableStateSelector(1)
    }
}
