package app.ib.promo

import kotlinx.coroutines.flow.FlowCollector

/** Shows the selected language of [FenteFenPromoState]. */
class ViewStateCollector(
    val fragment: IbPromoMaterialsFragment,
) : FlowCollector<String> {
    /**
     * Writes the emitted language text into the language field on every new value.
     */
    override suspend fun emit(value: String) {
        fragment.languageInputView.setText(value)
    }
}
