/*
 * Exposes the state's untyped ibState field, typed as Any?, to observers.
 */
package app.selranex.ui

object IbStateSelector : (SelraNexState) -> Any? {
    override fun invoke(it: SelraNexState): Any? {
        return it.ibState
    }
}
