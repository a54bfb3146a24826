/*
 * Reducer that copies the state with isInProgress set to false.
 */
package app.language.settings

object ClearProgressState : (SelectLanguageState) -> SelectLanguageState {
    override fun invoke(state: SelectLanguageState) =
        state.copy(isInProgress = false)
}
