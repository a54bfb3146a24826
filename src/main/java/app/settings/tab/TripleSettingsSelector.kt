/*
 * Bundles classification visibility, its option flag and its name resource into a Triple<*, *, *>,
 * so callers must cast each value to use it.
 */
package app.settings.tab

object TripleSettingsSelector: Function1<SettingsTabState,Triple<*, *, *>>{
    override fun invoke(state: SettingsTabState) =
        Triple(
            state.isClassificationVisible,
            state.options.isClassificationOptionEnabled,
            state.classificationNameRes
        )
}
