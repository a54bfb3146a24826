package register.lead.step3

import app.register.findLanguageById
import com.bravenor.domain.model.register.Language
import registration2.GetLanguagesUseCase

/**
 * Loads the available languages and selects the lead's language
 */
internal class LoadLanguagesLambda(private val viewModel: LeadStep3ViewModel) {
    suspend operator fun invoke() {
        when (val result = viewModel.getLanguagesUseCase()) {
            is GetLanguagesUseCase.Result.Success -> {
                // Stored before the lookup so the matching language is searched in the freshly
                // loaded list.
                viewModel.languages = result.languages

                // Find the matching language for display
                val matchingLanguage: Language? = viewModel.user.languageId?.let { langId ->
                    viewModel.languages.findLanguageById(langId)
                } ?: viewModel.languages.findLanguageById("en") // fallback to English

                // Null when neither the user's language nor "en" is in the list; the state then
                // shows an empty name.
                viewModel.selectedLanguage = matchingLanguage

                // Update the language display in state
                viewModel.setState(LanguageNameStateUpdate(viewModel))
            }
            is GetLanguagesUseCase.Result.Error -> {
                // The error path hides loading itself before asking the screen to show the error
                // with a retry.
                viewModel.hideLoading()
                viewModel.sendAction(
                    LeadStep3Navigation.ShowErrorAndRetry(
                        e = result.e
                    )
                )
            }
        }
    }
}
