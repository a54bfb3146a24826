/*
 * Shared empty callback used as the default onClickDefault.
 */
package app.accountpicker

object NoOpAction : () -> Unit {
    override fun invoke() {
        // Do-nothing.
    }
}
