/*
 * Reads the second proof-of-address visibility flag from a MisaLioState.
 */
package misalio

internal object SecondProofOfAddressVisibleSelector : (MisaLioState) -> Boolean {

    override fun invoke(state: MisaLioState): Boolean = state.isSecondProofOfAddressVisible
}
