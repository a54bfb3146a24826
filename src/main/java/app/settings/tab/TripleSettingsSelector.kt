package app.settings.tab

/**
 * Returns visibility, status and name resource; elements are untyped, so callers must cast.
 */
object TripleSettingsSelector: Function1<SettingsTabState,Triple<*, *, *>>{
    override fun invoke(p1: SettingsTabState) =
        Triple(
            p1.isClassificationVisible,
            p1.options.isClassificationOptionEnabled,
            p1.classificationNameRes
        )
}
