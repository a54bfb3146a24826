/*
 * Packs commission layout visibility, then min and max commission validity, into one Triple.
 */
package app.ui.forms

internal object FieldTripleMapperTwo : Function1<CybeRoFilterState, Any> {
    override fun invoke(state: CybeRoFilterState): Any =
        Triple(state.isCustomCommissionLayoutVisible, state.isMinCommissionValid, state.isMaxCommissionValid)
}
