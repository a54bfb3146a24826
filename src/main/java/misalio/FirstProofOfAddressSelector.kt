package misalio

/**
 * Selector for the first proof-of-address flag.
 */
internal object FirstProofOfAddressSelector : (MisaLioUiState) -> Boolean {

    override fun invoke(state: MisaLioUiState): Boolean = state.firstProofOfAddress
}
