/*
 * Reads whether Next is enabled from an NciFailState.
 */
package app.ui.nci

object ItemValueSelector : (NciFailState) -> Boolean {
    override fun invoke(state: NciFailState): Boolean = state.isNextEnabled
}
