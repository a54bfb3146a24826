/*
 * Exposes the current account kind by delegating to AccountKindSource.current().
 */
package app.provider

object AccountProvider {
    fun getAccountKind(): Int {
        return AccountKindSource.current()
    }
}
