package app.ib.promo

import kotlinx.coroutines.flow.FlowCollector

/** Shows the selected IB code and whether it can be changed. */
class IbStateCollector(
    val fragment: IbPromoMaterialsFragment,
) : FlowCollector<Pair<String?, Boolean>> {
    /**
     * A null code is passed through to the field as is; the flag alone decides whether the input
     * can be changed.
     */
    override suspend fun emit(value: Pair<String?, Boolean>) {
        val (selectedIbCode, isIbCodeEnabled) = value
        fragment.ibCodeInputView.setText(selectedIbCode)
        fragment.ibCodeInputLayout.isEnabled = isIbCodeEnabled
    }
}
