/*
 * Reads the residence country from the form state; it may be null.
 */
package app.settings.telrania

object ResidenceAddressCountrySelector : kotlin.jvm.functions.Function1<TelraNiaFormState, String?> {
    override fun invoke(state: TelraNiaFormState): String? = state.residenceAddressCountry
}
