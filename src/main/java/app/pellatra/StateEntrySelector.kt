/*
 * Picks only the provider field out of the deposit state.
 */
package app.pellatra

internal class StateEntrySelector : (PellaTraState) -> Any? {
    override fun invoke(
        it: PellaTraState
    ): Any? {
        return it.provider
    }
}
