/*
 * Reads one form-state field as a function value: kind 0 gives the residence-TIN ASCII error flag,
 * and every other kind gives the mailing address country.
 */
package app.settings.telrania

// kind selects the state field to read.
internal class FormStateSelector(private val kind: Int) : Function1<TelraNiaFormState, Any?> {
    override fun invoke(state: TelraNiaFormState): Any? = when (kind) {
        0 -> state.isTaxInfoResidenceTinAsciiErrorVisible
        else -> state.mailingAddressCountry
    }

    companion object {
        val selector = FormStateSelector(0)
        val mailingAddressCountrySelector = FormStateSelector(1)
    }
}
