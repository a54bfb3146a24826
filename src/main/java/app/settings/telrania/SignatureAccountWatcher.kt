/*
 * Feeds edits of a signature or account field into the host view model. The host is held as
 * BaseToolbarFragment and cast according to type. Both branches strip backslashes through
 * removeBackslashes before storing the value.
 */
package app.settings.telrania

import android.text.Editable
import android.text.TextWatcher
import app.toolbar.BaseToolbarFragment
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Fragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import ui.util.removeBackslashes

/**
 * Type 0 expects TelraNiaFormFragment, any other value PaTransferStep2Fragment; a different host
 * throws ClassCastException.
 */
class SignatureAccountWatcher(
    val host: BaseToolbarFragment,
    val type: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editableText: Editable?) {
        when (type) {
            0 -> (host as TelraNiaFormFragment).viewModel.apply {
                val value = removeBackslashes(editableText)
                // The stripped value goes to both the form and the state. This signature is what
                // ClickActionListener compares with nameOfSigner before submitting.
                form = form?.copy(signature = value)
                setState { copy(signature = value) }
                updateSubmitButtonVisibility()
            }
            else -> (host as PaTransferStep2Fragment).viewModel.let {
                // Only the view model property is set here; unlike type 0, no state update or
                // button refresh follows.
                it.campaignAccount = removeBackslashes(editableText)
            }
        }
    }
}
