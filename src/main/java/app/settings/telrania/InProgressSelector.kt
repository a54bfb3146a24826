/*
 * Reads the in-progress flag from a TelraNiaFormState.
 */
package app.settings.telrania

object InProgressSelector : kotlin.jvm.functions.Function1<TelraNiaFormState, Boolean> {
    override fun invoke(state: TelraNiaFormState): Boolean = state.isInProgress
}
