/*
 * Routes each emitted Boolean to one view property, picked by the selector fixed at construction.
 * Selectors 2 and 4 toggle enabled state, and every other selector toggles visibility. The binding
 * must match the type each branch casts it to, and the value must be a non-null Boolean, or the
 * cast throws.
 */
package app.ui.bindings

import androidx.core.view.isVisible
import app.ui.binding2.AccountFormBinding
import app.ui.binding2.DropdownFormBinding
import app.ui.binding2.ExchangeTransferBinding
import app.ui.binding2.FragmentAddDemoAccountBinding
import app.ui.binding2.SettingsActionTabBinding
import app.ui.binding2.ToolbarScreenBinding
import app.ui.binding2.CodeVerificationBinding
import kotlinx.coroutines.flow.FlowCollector

class FormViewCollector(
    private val selector: Int,
    private val binding: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any selector outside 0 to 5, negatives included, falls to the DropdownFormBinding
        // branch.
        when (selector) {
            0 ->
                (binding as CodeVerificationBinding).changeButton.isVisible = value as Boolean

            1 ->
                (binding as ToolbarScreenBinding).addDocumentButton.isVisible = value as Boolean

            2 ->
                (binding as AccountFormBinding).seventhInputLayout.setEnabled(value as Boolean)

            3 -> (binding as SettingsActionTabBinding).progressLayout.isVisible = value as Boolean
            4 ->
                (binding as FragmentAddDemoAccountBinding)
                    .fifthLayout
                    .setEnabled(value as Boolean)
            5 ->
                (binding as ExchangeTransferBinding)
                    .targetAmountLayout
                    .isVisible = value as Boolean
            else -> (binding as DropdownFormBinding).progressLayout.isVisible = value as Boolean
        }
    }
}
