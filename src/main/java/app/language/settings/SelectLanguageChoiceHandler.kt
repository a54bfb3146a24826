/*
 * Handles the app-language sheet result. A checked index is mapped to a language option, and its
 * id is stored on the view model. Then either a confirmation or a language file check is requested
 * through an action. Unchecked results do nothing.
 */
package app.language.settings

import app.model.sortedCountryNames
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog

class SelectLanguageChoiceHandler(
    private val fragment: ChangeLanguageFragment
) : (SingleChoiceSheetDialog.SingleChoiceResult) -> Unit {

    override fun invoke(
        result: SingleChoiceSheetDialog.SingleChoiceResult
    ) {
        if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            with(fragment) {
                // The sheet's selected index is applied to this sorted list, so the sheet must
                // show options in the same order.
                val languageOptions =
                    requireContext().sortedCountryNames()
                // The id is kept on the view model so that onLanguageChangeConfirmationClicked can
                // later save it as the preferred language.
                languageViewModel.selectedLanguageId =
                    languageOptions[result.selectedIndex].languageId

                // The system default option needs no language file check
                if (languageViewModel.selectedLanguageId == "system_default") {
                    languageViewModel.sendAction(ChangeLanguageAction.ShowLanguageConfirmation)
                } else {
                    languageViewModel.selectedLanguageId?.let {
                        languageViewModel.sendAction(
                            ChangeLanguageAction.CheckIfAppHasLanguageFile(
                                it
                            )
                        )
                    }
                }
            }
        }
    }
}
