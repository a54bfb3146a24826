/*
 * Returns a result picked by kind. Kind 0 returns a copy of a TelraNiaFormState with taxId set to
 * the captured string, and raises its error flag when isValidInput rejects that string. Any other
 * kind treats the argument as edited text and writes it into the TransferFragment's view model.
 * view and fragment change type with kind, so a mismatched pair makes a cast throw
 * ClassCastException.
 */
package app.settings.telrania

import android.text.Editable
import com.bravenor.ui.payment.transfer.TargetDirection
import com.bravenor.ui.payment.transfer.TransferFragment
import com.bravenor.ui.view.payment.AmountEditText
import java.math.BigDecimal
import kotlin.jvm.internal.Lambda

class AmountInputLambda(
    val kind: Int,
    val view: Any,
    val fragment: Any,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // ──────────────────────────────────────────────────────────────────
            // Update state with the tax id and its validation error flag
            // ──────────────────────────────────────────────────────────────────
            0 -> {
                val state = p1 as TelraNiaFormState
                val viewModel = fragment as TelraNiaFormViewModel
                val value = view as String

                return state.copy(
                    taxId = value,
                    isTaxInfoResidenceTinAsciiErrorVisible = !viewModel.isValidInput(value)
                )
            }

            // ──────────────────────────────────────────────────────────────────
            // Sync the from-amount while the field has focus
            // ──────────────────────────────────────────────────────────────────
            else -> {
                val editable = p1 as Editable?
                val editText = view as AmountEditText

                // Text changes while the field is not focused leave the view model untouched.
                if (editText.isFocused) {
                    val fragment = fragment as TransferFragment
                    val viewModel = fragment.viewModel
                    val text = editable.toString()

                    // Direction and fromAmount are both set before updateAmounts is called, so
                    // that call sees the new values.
                    viewModel.direction = TargetDirection.FROM
                    // Unparsable text becomes zero: "12.50" gives 12.50, while "", "1,5" or a null
                    // Editable (whose toString is "null") give BigDecimal.ZERO.
                    viewModel.fromAmount = text.toBigDecimalOrNull() ?: BigDecimal.ZERO
                    viewModel.updateAmounts()
                }
                return Unit
            }
        }
    }

}
