/*
 * Reads the title from a PhoneActionsDialogState as an untyped value, with one shared instance
 * kept in INSTANCE.
 */
package app.ui.click

public class FirstFieldGetter : Function1<PhoneActionsDialogState, Any?> {
    override fun invoke(state: PhoneActionsDialogState): Any? {
        return state.title
    }

    public companion object {
        @JvmField
        public val INSTANCE: FirstFieldGetter = FirstFieldGetter()
    }
}
