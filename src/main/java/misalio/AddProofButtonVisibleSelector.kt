package misalio

/**
 * Selector for whether the add-proof button is shown.
 */
internal object AddProofButtonVisibleSelector : (MisaLioUiState) -> Boolean {

    override fun invoke(state: MisaLioUiState): Boolean = state.isAddProofButtonVisible
}
