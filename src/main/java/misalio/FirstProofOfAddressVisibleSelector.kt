/*
 * Reads the first proof-of-address visibility flag from a MisaLioState.
 */
package misalio

internal object FirstProofOfAddressVisibleSelector : (MisaLioState) -> Boolean {

    override fun invoke(state: MisaLioState): Boolean = state.isFirstProofOfAddressVisible
}
