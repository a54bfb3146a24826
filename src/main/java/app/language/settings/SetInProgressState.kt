/*
 * Reducer that copies the state with isInProgress set to true.
 */
package app.language.settings

object SetInProgressState : (SelectLanguageState) -> SelectLanguageState {
    override fun invoke(state: SelectLanguageState) =
        state.copy(isInProgress = true)
}
