/*
 * Selector returning the mailing-address city ASCII-error flag of a form state, shared through one
 * static instance.
 */
package app.settings.telrania

class FormStateKGetter : Function1<TelraNiaFormState, Boolean> {
    override fun invoke(state: TelraNiaFormState): Boolean {
        return state.isMailingAddressCityAsciiErrorVisible
    }

    companion object {
        @JvmField
        val instance = FormStateKGetter()
    }
}
