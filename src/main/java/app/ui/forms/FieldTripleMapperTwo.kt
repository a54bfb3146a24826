package app.ui.forms

/**
 * Selects custom commission visibility and the min and max amount validity flags as one Triple.
 */
internal object FieldTripleMapperTwo : Function1<CybeRoFilterState, Any> {
    override fun invoke(p1: CybeRoFilterState): Any =
        Triple(p1.isCustomCommissionLayoutVisible, p1.isMinCommissionValid, p1.isMaxCommissionValid)
}
