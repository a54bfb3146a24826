/*
 * A no-op function object, the default for ListItem's onLeadingClick.
 */
package app.ui2

internal object DefaultAction: () -> Unit {
    override fun invoke() {}
}
