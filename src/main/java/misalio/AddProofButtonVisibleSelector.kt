/*
 * Reads the add-proof button visibility flag from a MisaLioState.
 */
package misalio

internal object AddProofButtonVisibleSelector : (MisaLioState) -> Boolean {

    override fun invoke(state: MisaLioState): Boolean = state.isAddProofButtonVisible
}
