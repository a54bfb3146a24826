package misalio

/**
 * Selector for the daysUntilUpdate text.
 */
internal object DaysUntilUpdateSelector : (MisaLioState) -> String? {

    override fun invoke(state: MisaLioState): String? = state.daysUntilUpdate
}
