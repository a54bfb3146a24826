/*
 * Picks only the target balance out of the deposit state.
 */
package app.pellatra

internal class StateFieldSelector : (PellaTraState) -> Any? {
    override fun invoke(
        it: PellaTraState
    ): Any? {
        return it.targetBalance
    }
}
