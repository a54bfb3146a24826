/*
 * Reads one field from a TelraNiaFormState. Kind 0 returns the residence postal code error flag
 * and any other kind returns the owner's citizenship country. The companion holds one shared
 * instance for each.
 */
package app.settings.telrania

import kotlin.jvm.internal.Lambda

class StateFieldGetter(
    val kind: Int,
) : Lambda<Any?>(1), Function1<TelraNiaFormState, Any?> {
    override fun invoke(state: TelraNiaFormState): Any? {
        when (kind) {
            // Postal code ASCII error flag
            0 -> return state.isResidenceAddressPostalCodeAsciiErrorVisible
            // Owner country of citizenship
            else -> return state.ownerCountryOfCitizenship
        }
    }

    companion object {
        val postalCodeAsciiErrorVisible = StateFieldGetter(0)
        val ownerCountryOfCitizenship = StateFieldGetter(1)
    }

}
