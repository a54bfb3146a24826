/*
 * Selector returning the mailing-address state ASCII-error flag of a form state, shared through
 * one static instance.
 */
package app.settings.telrania

class FormStateLGetter : Function1<TelraNiaFormState, Boolean> {
    override fun invoke(state: TelraNiaFormState): Boolean {
        return state.isMailingAddressStateAsciiErrorVisible
    }

    companion object {
        @JvmField
        val instance = FormStateLGetter()
    }
}
