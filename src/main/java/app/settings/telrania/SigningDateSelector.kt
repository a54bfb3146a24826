/*
 * Reads the signing date from the form state; it may be null.
 */
package app.settings.telrania

object SigningDateSelector : kotlin.jvm.functions.Function1<TelraNiaFormState, String?> {
    override fun invoke(state: TelraNiaFormState): String? = state.signingDate
}
