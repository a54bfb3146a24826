/*
 * Reads isPrimaryButtonEnabled from a PhoneActionsDialogState as an untyped value, with one shared
 * instance in INSTANCE.
 */
package app.ui.click

public class SecondFieldGetter : Function1<PhoneActionsDialogState, Any?> {
    override fun invoke(state: PhoneActionsDialogState): Any? {
        return state.isPrimaryButtonEnabled
    }

    public companion object {
        @JvmField
        public val INSTANCE: SecondFieldGetter = SecondFieldGetter()
    }
}
