/*
 * Picks only the detail item list out of the deposit state.
 */
package app.pellatra

internal class StateFlagSelector internal constructor() : (PellaTraState) -> Any? {
    override fun invoke(
        it: PellaTraState
    ): Any? {
        return it.items
    }
}
