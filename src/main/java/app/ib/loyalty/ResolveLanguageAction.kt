/*
 * Turns the app's language id into a language id through LanguageOption, finds that language's
 * name and stores it through SetLanguageIdReducer.
 */
package app.ib.loyalty

import app.model.Language
import app.model.LanguageOption
import t0.SetLanguageIdReducer

internal class ResolveLanguageAction(private val viewModel: SolvoViaProgramViewModel) : () -> Unit {
    override fun invoke() {
        val appLanguageId = viewModel.getAppLanguageIdUseCase.appLanguageId()
        val languageId = LanguageOption.fromId(appLanguageId).languageId
        // The name stays null when no known language matches, and that null is passed on.
        val name = Language.getAll().find { it.languageId == languageId }?.name
        viewModel.setState(SetLanguageIdReducer(name, 1))
    }
}
