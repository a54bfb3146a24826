/*
 * Pushes the text of an edited field into the host screen's view model after each change, with the
 * constructor type choosing both the screen and the field. Only afterTextChanged does work; the
 * other two callbacks are empty.
 */
package app.settings.telrania

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Fragment
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import ui.util.removeBackslashes

/**
 * Shared watcher whose type picks the host: 0 is TelraNiaFormFragment, 1 LeadStep1Fragment, 2
 * LeadStep3Fragment, any other value PaTransferStep2Fragment. A mismatched fragment throws
 * ClassCastException on the first edit.
 */
class FormTextWatcher(
    val type: Int,
    val fragment: Fragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editableText: Editable?) {
        when (type) {
            0 -> (fragment as TelraNiaFormFragment).viewModel.apply {
                // toString on a null Editable gives the text "null" rather than throwing.
                val value = editableText.toString()
                // Writes the same value to the form and to the UI state. A null form stays null
                // while the state is still updated.
                form = form?.copy(taxId = value)
                setState { copy(taxId = value) }
                updateSubmitButtonVisibility()
            }

            1 -> (fragment as LeadStep1Fragment).viewModel.setFirstName(editableText.toString())

            2 -> (fragment as LeadStep3Fragment).stepViewModel.apply {
                // Region is stored trimmed, unlike taxId above, which keeps surrounding
                // whitespace.
                region = editableText.toString().trim()
                onInputChanged()
            }

            else -> (fragment as PaTransferStep2Fragment).viewModel.apply {
                // removeBackslashes takes the Editable directly, and its result goes to both the
                // account property and the state.
                val value = removeBackslashes(editableText)
                account = value
                setState { copy(account = value) }
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
