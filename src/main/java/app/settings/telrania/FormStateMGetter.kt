/*
 * Selector returning the mailing-address postal-code ASCII-error flag of a form state, shared
 * through one static instance.
 */
package app.settings.telrania

class FormStateMGetter : Function1<TelraNiaFormState, Boolean> {
    override fun invoke(state: TelraNiaFormState): Boolean {
        return state.isMailingAddressPostalCodeAsciiErrorVisible
    }

    companion object {
        @JvmField
        val instance = FormStateMGetter()
    }
}
