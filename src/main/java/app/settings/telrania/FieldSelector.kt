/*
 * Reads one field of a TelraNiaFormState as a function value: kind 0 gives the residence-city
 * ASCII error flag, and any other kind gives the tax residence country.
 */
package app.settings.telrania

// kind selects the state field to read.
internal class FieldSelector(private val kind: Int) : Function1<TelraNiaFormState, Any?> {
    override fun invoke(state: TelraNiaFormState): Any? = when (kind) {
        0 -> state.isResidenceAddressCityAsciiErrorVisible
        else -> state.taxResidenceCountry
    }

    companion object {
        val selector = FieldSelector(0)
        val taxResidenceCountrySelector = FieldSelector(1)
    }
}
