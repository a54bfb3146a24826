/*
 * Applies a language choice from the dialog by storing it, rebuilding the landing page items with
 * no selected page, and then reloading the pages.
 */
package app.ib.promo

import androidx.lifecycle.viewModelScope
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import kotlinx.coroutines.launch

// Called when the user selects a language in the dialog.
class LanguageSelectedHandler(
    val fragment: IbPromoMaterialsFragment,
) : (SingleChoiceSheetDialog.SingleChoiceResult) -> Unit {
    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        when (result) {
            is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked -> {
                fragment.promoViewModel.apply {
                    // selectedIndex indexes languages directly, so it must be within that list's
                    // range.
                    selectedLanguage = languages[result.selectedIndex]

                    // The items are rebuilt before the reload starts, so the state never keeps a
                    // selection made under the old language.
                    setState { copy(landingPages = buildLandingPageItems(null)) }

                    // Launching in viewModelScope ties the load to the view model's lifetime
                    // instead of this callback.
                    viewModelScope.launch {
                        loadLandingPages()
                    }
                }
            }

            else -> {}
        }
    }
}
