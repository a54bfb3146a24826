/*
 * Selector that exposes only whether the confirm button is enabled.
 */
package alnedex

object IsConfirmButtonEnabledSelector : Function1<AlneDexState, Boolean> {
    override fun invoke(state: AlneDexState): Boolean {
        return state.isConfirmButtonEnabled
    }
}
