/*
 * A no-op function object, the default for ListItem's onSecondaryClick.
 */
package app.ui2

internal object DefaultSecondaryAction: () -> Unit {
    override fun invoke() {}
}
