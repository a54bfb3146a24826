package app.settings.telrania

// kind 0 and 1 read a state field, any other kind resets the submit and progress flags.
internal class FormUiStateMapper(private val kind: Int) : Function1<TelraNiaFormState, Any?> {
    /**
     * Kinds 0 and 1 return a field, while other kinds return a whole new state.
     */
    override fun invoke(state: TelraNiaFormState): Any? = when (kind) {
        0 -> state.isResidenceAddressStateAsciiErrorVisible
        1 -> state.formItems
        else -> state.copy(
            isSubmitButtonVisible = false, isInProgress = false
        )
    }

    companion object {
        val residenceAddressStateSelector = FormUiStateMapper(0)
        val formItemsSelector = FormUiStateMapper(1)
        val mapper = FormUiStateMapper(2)
    }
}
