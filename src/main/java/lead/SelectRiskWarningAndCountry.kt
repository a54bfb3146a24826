/*
 * Pairs the risk warning with the selected country name, and either of them may be null.
 */
package lead

object SelectRiskWarningAndCountry : (LeadStep2State) -> Pair<String?, String?> {
    override fun invoke(state: LeadStep2State): Pair<String?, String?> = with(state) {
        state.riskWarning to state.selectedCountryName
    }
}
