package misalio

/**
 * Selector for the daysUntilUpdate flag.
 */
internal object DaysUntilUpdateSelector : (MisaLioUiState) -> Boolean {

    override fun invoke(state: MisaLioUiState): Boolean = state.daysUntilUpdate
}
