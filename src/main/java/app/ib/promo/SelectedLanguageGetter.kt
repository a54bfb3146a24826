/*
 * Picks the language text that ViewStateCollector writes into its input.
 */
package app.ib.promo

object SelectedLanguageGetter : (FenteFenPromoState) -> String {
    override fun invoke(state: FenteFenPromoState) = state.selectedLanguage
}
