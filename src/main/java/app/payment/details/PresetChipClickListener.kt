package app.payment.details

import android.view.View
import app.ui.binding2.CheckoutFormBinding

// Puts the preset chip's amount into the amount field and keeps the cursor at its end.
class PresetChipClickListener(
    val binding: CheckoutFormBinding,
    val amount: String,
) : View.OnClickListener {

    override fun onClick(view: View) {
        binding.amountInput.run {
            setText(amount)

            // The cursor is moved only while the field has focus; passing length() places it after
            // the last character.
            if (isFocused) {
                binding.amountField.run {
                    setSelection(length())
                }
            }
        }
    }
}
