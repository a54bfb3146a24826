/*
 * Builds the language dialog request from the view model's language list, preselecting the current
 * language by matching its name.
 */
package app.ib.promo

import com.bravenor.domain.model.register.Language

/** Asks to show the language choice with the current language preselected. */
class DataSupplier(
    val fragment: IbPromoMaterialsFragment,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.promoViewModel
        // indexOf yields -1 when selectedLanguage is null or its name is not in the list, and that
        // -1 is passed on as is.
        val languageNames = viewModel.languages.map(Language::name)
        viewModel.sendAction(
            NavigationAction.NavigateToLanguageDialog(
                selectedIndex = languageNames.indexOf(viewModel.selectedLanguage?.name),
                languages = languageNames,
            ),
        )
    }
}
