package misalio

/**
 * Selector for the second proof-of-address flag.
 */
internal object SecondProofOfAddressSelector : (MisaLioUiState) -> Boolean {

    override fun invoke(state: MisaLioUiState): Boolean = state.secondProofOfAddress
}
