package misalio

/**
 * Selector for the second proof-of-address visibility flag.
 */
internal object SecondProofOfAddressVisibleSelector : (MisaLioUiState) -> Boolean {

    override fun invoke(state: MisaLioUiState): Boolean = state.isSecondProofOfAddressVisible
}
