/*
 * Each getter is an object implementing the function type (TelraNiaFormState) -> Any?, so it is
 * called like a lambda; results come back as Any?, leaving the caller to cast the String? or
 * Boolean.
 */
package app.settings.telrania

// Selectors that each read a single field of a TelraNiaFormState.
private abstract class TelraNiaFormStateGetter : (TelraNiaFormState) -> Any? {
    companion object {
        val mailingAddressStreetGetter = object : TelraNiaFormStateGetter() {
            override fun invoke(state: TelraNiaFormState) = state.mailingAddressStreet
        }
        val usTinAsciiErrorVisibleGetter = object : TelraNiaFormStateGetter() {
            override fun invoke(state: TelraNiaFormState) = state.isTaxInfoUsTinAsciiErrorVisible
        }
    }
}
