/*
 * Reads the country code text to display from a PhoneAddState.
 */
package app.phone.add

object CountryCodeSelector : (PhoneAddState) -> String {
    override fun invoke(state: PhoneAddState): String = state.countryCode
}
