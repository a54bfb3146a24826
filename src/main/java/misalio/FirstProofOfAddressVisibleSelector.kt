package misalio

/**
 * Selector for the first proof-of-address visibility flag.
 */
internal object FirstProofOfAddressVisibleSelector : (MisaLioUiState) -> Boolean {

    override fun invoke(state: MisaLioUiState): Boolean = state.isFirstProofOfAddressVisible
}
