/*
 * Reads the residence state from the form state; it may be null.
 */
package app.settings.telrania

object ResidenceAddressStateSelector : kotlin.jvm.functions.Function1<TelraNiaFormState, String?> {
    override fun invoke(state: TelraNiaFormState): String? = state.residenceAddressState
}
