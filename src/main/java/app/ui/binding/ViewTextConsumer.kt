package app.ui.binding

import app.ui.binding2.ExchangeTransferBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies one state value to a view's text; the kind picks which binding and view. Kind 7 is the
 * source amount of the exchange transfer screen.
 */
class ViewTextConsumer<T>(
    private val kind: Int,
    private val binding: T,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            else -> {
                val text = value as String?
                val b = binding as ExchangeTransferBinding
                // As for the target amount, text is written only when the input lacks focus, so an
                // update never overwrites what the user is typing.
                if (!b.sourceAmountInput.isFocused) {
                    b.sourceAmountInput.setText(text)
                }
            }
        }
    }
}
