/*
 * Reads whether the submit button is visible from the form state.
 */
package app.settings.telrania

object SubmitButtonVisibilitySelector : kotlin.jvm.functions.Function1<TelraNiaFormState, Boolean> {
    override fun invoke(state: TelraNiaFormState): Boolean = state.isSubmitButtonVisible
}
