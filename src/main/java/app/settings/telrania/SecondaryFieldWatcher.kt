/*
 * Routes edits of a second text field into the host screen's view model, with the constructor type
 * picking the screen and the property written. Only afterTextChanged acts; the other callbacks are
 * empty.
 */
package app.settings.telrania

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Fragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import ui.util.removeBackslashes

/**
 * Type 0 is TelraNiaFormFragment, 1 LeadStep3Fragment, any other value PaTransferStep2Fragment; the
 * wrong host throws ClassCastException.
 */
class SecondaryFieldWatcher(
    val type: Int,
    val fragment: Fragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editableText: Editable?) {
        when (type) {
            // usTaxId goes into both the form copy and the state, then the submit button
            // visibility is refreshed. A null form stays null.
            0 -> (fragment as TelraNiaFormFragment).viewModel.apply {
                val value = editableText.toString()
                form = form?.copy(usTaxId = value)
                setState { copy(usTaxId = value) }
                updateSubmitButtonVisibility()
            }

            1 -> (fragment as LeadStep3Fragment).stepViewModel.apply {
                // For a null Editable, trim yields null and toString then gives the text "null".
                // Otherwise the postal code is stored with whitespace trimmed.
                postalCode = editableText?.trim().toString()
                onInputChanged()
            }

            else -> (fragment as PaTransferStep2Fragment).viewModel
                .let { it.notes = removeBackslashes(editableText) }
        }
    }
}
