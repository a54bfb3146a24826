/*
 * Turns each NavigationAction from the view model into a UI effect on the host fragment. ShowError
 * shows a snackbar. The other three actions build dialog directions and navigate to them with
 * navigateWhenResumed. Each dialog's tag matches a result listener the fragment registers, so the
 * user's answer comes back to the fragment.
 */
package app.ib.promo

import com.bravenor.R
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar
import app.ui.directions.DialogDirections

class NavigationActionHandler(private val host: IbPromoMaterialsFragment) : (NavigationAction) -> Unit {
    /**
     * The when has no else branch, so adding a subclass to the sealed NavigationAction is a
     * compile error here until a branch handles it.
     */
    override fun invoke(it: NavigationAction) {
        when (it) {
            is NavigationAction.ShowError -> {
                host.showErrorSnackbar(it.e)
            }

            is NavigationAction.NavigateToErrorAndReturn -> {
                val title = host.getString(R.string.ticket_error_title)
                val message = host.getString(R.string.general_error_message)
                // Uses the "dialog_error_and_return" tag, which the fragment observes so that
                // confirming the dialog navigates up.
                val directions = DialogDirections.alertDialog(
                    "dialog_error_and_return",
                    title,
                    message,
                    null,
                    2131951812,
                    0,
                    false,
                    null,
                )
                host.navigateWhenResumed(directions)
            }

            is NavigationAction.NavigateToLanguageDialog -> {
                val title = host.getString(R.string.ib_promo_language_title)
                // The language list becomes the dialog's options, and selectedIndex marks the
                // preselected entry; "dialog_select_language" routes the choice to
                // LanguageSelectedHandler.
                val directions = DialogDirections.singleChoiceDialog(
                    "dialog_select_language",
                    title,
                    it.languages.toTypedArray(),
                    selectedIndex = it.selectedIndex,
                )
                host.navigateWhenResumed(directions)
            }

            is NavigationAction.NavigateToIbProgramsDialog -> {
                val title = host.getString(R.string.ib_promo_ib_code_title)
                // Uses the same single-choice dialog as the language picker; the
                // "dialog_select_ib_code" tag routes the chosen code to IbCodeSelectedHandler.
                val directions = DialogDirections.singleChoiceDialog(
                    "dialog_select_ib_code",
                    title,
                    it.ibCodes.toTypedArray(),
                    selectedIndex = it.selectedIndex,
                )
                host.navigateWhenResumed(directions)
            }
        }
    }
}
