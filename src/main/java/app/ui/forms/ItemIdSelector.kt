/*
 * Selects nrOfItems from a filter state.
 */
package app.ui.forms

object ItemIdSelector : Function1<CybeRoFilterState, Any?> {
    override fun invoke(state: CybeRoFilterState): Any = state.nrOfItems
}
