/*
 * Handles the communication-language sheet result. A checked choice is mapped to a language id and
 * passed to the change use case. On success the user is refreshed; on error a ShowError action
 * carries the failure. Other result kinds are ignored. All state and use cases are reached through
 * the fragment's languageViewModel, so its languages list must be filled before a choice arrives.
 */
package app.language.settings

import androidx.lifecycle.viewModelScope
import app.signin.ChangeCommunicationLanguageUseCase
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import kotlinx.coroutines.launch

class CommunicationLanguageChoiceHandler(
    private val fragment: ChangeLanguageFragment
) : (SingleChoiceSheetDialog.SingleChoiceResult) -> Unit {
    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        // Unchecked or cancelled results fall through with no effect.
        if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            with(fragment) {
                languageViewModel.viewModelScope.launch {
                    // Indexes languageViewModel.languages, so the sheet must list languages in this same
                    // order; an empty or stale list makes the index invalid.
                    val newLanguageId = languageViewModel.languages[result.selectedIndex].id

                    val changeLanguageResult = languageViewModel.changeCommunicationLanguageUseCase(newLanguageId)

                    when (changeLanguageResult) {
                        is ChangeCommunicationLanguageUseCase.Result.Success -> {
                            // The refresh runs as its own coroutine, so this handler's coroutine
                            // finishes without waiting for it.
                            languageViewModel.viewModelScope.launch {
                                languageViewModel.refreshUserUseCase()
                            }
                        }
                        is ChangeCommunicationLanguageUseCase.Result.Error -> {
                            languageViewModel.sendAction(
                                ChangeLanguageAction.ShowError(
                                    changeLanguageResult.e
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
