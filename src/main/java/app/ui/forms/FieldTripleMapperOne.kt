package app.ui.forms

/**
 * Selects the first-range visibility and its min and max validity flags as one Triple.
 */
internal object FieldTripleMapperOne : Function1<CybeRoFilterState, Any> {
    override fun invoke(p1: CybeRoFilterState): Any =
        Triple(p1.isCustomVolumeLayoutVisible, p1.isMinVolumeValid, p1.isMaxVolumeValid)
}
