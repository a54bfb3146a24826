/*
 * Applies each emitted Boolean to one view, chosen by the action code fixed at construction. The
 * binding must be the type that code's branch casts it to. The value must be a non-null Boolean.
 * Otherwise the cast throws.
 */
package app.ui.bindings

import androidx.core.view.isVisible
import app.ui.binding2.CheckoutFormBinding
import app.ui.binding2.CodeVerificationBinding
import app.ui.binding2.ReferralBinding
import app.ui.binding2.SelectionFormBinding
import kotlinx.coroutines.flow.FlowCollector

class ButtonStateCollector(
    private val action: Int,
    private val binding: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (action) {
            2 ->
                (binding as SelectionFormBinding).checkbox.setChecked(value as Boolean)

            // This case is inverted: true disables the code input and false enables it.
            0 ->
                (binding as CodeVerificationBinding).codeInput.setEnabled(!(value as Boolean))
            1 ->
                (binding as ReferralBinding).shareLinkLayoutView.isVisible = value as Boolean

            else ->
                (binding as CheckoutFormBinding).primaryButton.isVisible = value as Boolean
        }
    }
}
