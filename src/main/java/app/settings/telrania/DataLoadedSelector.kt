/*
 * Reads whether all necessary data is loaded from a TelraNiaFormState.
 */
package app.settings.telrania

object DataLoadedSelector : kotlin.jvm.functions.Function1<TelraNiaFormState, Boolean> {
    override fun invoke(state: TelraNiaFormState): Boolean = state.isAllNecessaryDataLoaded
}
