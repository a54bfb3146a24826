/*
 * Reads whether the user has certified from the form state.
 */
package app.settings.telrania

object UserCertifiedSelector : kotlin.jvm.functions.Function1<TelraNiaFormState, Boolean> {
    override fun invoke(state: TelraNiaFormState): Boolean = state.isUserCertified
}
