/*
 * Bundles items, filter count and no-clients flag for ListStateObserver.
 */
package app.cybero

object TripleSelector : Function1<CybeRoState, Triple<Any?, Any?, Any?>> {
    override fun invoke(it: CybeRoState): Triple<Any?, Any?, Any?> =
        Triple(it.items, it.nrOfFilterItems, it.isNoClients)
}
