/*
 * Reducer that ignores the given state and returns a default state.
 */
package app.language.settings

object ResetProgressState : (SelectLanguageState) -> SelectLanguageState {
    override fun invoke(state: SelectLanguageState) = SelectLanguageState()
}
