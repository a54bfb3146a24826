/*
 * Reads the residence street from the form state; it may be null.
 */
package app.settings.telrania

object ResidenceAddressStreetSelector : kotlin.jvm.functions.Function1<TelraNiaFormState, String?> {
    override fun invoke(state: TelraNiaFormState): String? = state.residenceAddressStreet
}
