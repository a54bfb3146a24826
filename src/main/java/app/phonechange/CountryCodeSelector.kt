/*
 * Selector that reads the country code string from a PhoneChangeState.
 */
package app.phonechange

internal object CountryCodeSelector : (PhoneChangeState) -> String {
    override fun invoke(state: PhoneChangeState): String = state.countryCode
}
