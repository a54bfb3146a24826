/*
 * Packs volume layout visibility and min and max volume validity into one Triple.
 */
package app.ui.forms

internal object FieldTripleMapperOne : Function1<CybeRoFilterState, Any> {
    override fun invoke(state: CybeRoFilterState): Any =
        Triple(state.isCustomVolumeLayoutVisible, state.isMinVolumeValid, state.isMaxVolumeValid)
}
