/*
 * Picks out the link-visibility flag from CybeRoState.
 */
package app.cybero

object ViewStateSelector : (CybeRoState) -> Boolean {

    override fun invoke(state: CybeRoState): Boolean {
        return state.isLinkVisible
    }
}
