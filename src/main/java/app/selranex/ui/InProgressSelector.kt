/*
 * Exposes the state's in-progress flag to observers.
 */
package app.selranex.ui

object InProgressSelector : (SelraNexState) -> Boolean {
    override fun invoke(it: SelraNexState): Boolean {
        return it.inProgress
    }
}
