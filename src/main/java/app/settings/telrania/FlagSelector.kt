/*
 * A function object that returns the residence-street ASCII error flag of a form state, through
 * one shared instance.
 */
package app.settings.telrania

internal class FlagSelector : Function1<TelraNiaFormState, Boolean> {
    override fun invoke(state: TelraNiaFormState) = state.isResidenceAddressStreetAsciiErrorVisible
    companion object {
        val instance: FlagSelector = FlagSelector()
    }
}
