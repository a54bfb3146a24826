/*
 * Selects the apply-filters-enabled flag from a filter state.
 */
package app.ui.forms

object ItemValueSelector : Function1<CybeRoFilterState, Any?> {
    override fun invoke(state: CybeRoFilterState): Any = state.isApplyFiltersButtonEnabled
}
