/*
 * Keeps the view model in step with the recovery-code field. After each edit it clears the
 * rejection flag, stores the new text, and enables confirming only for non-empty text.
 */
package alnedex

import android.text.Editable
import android.text.TextWatcher
import com.bravenor.ui.twofactorauthlogin.recoverycode.AlneDexFragment

internal class RecoveryCodeTextWatcher(private val fragment: AlneDexFragment) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.viewModel
        viewModel.setState(RecoveryCodeChangedReducer)
        viewModel.recoveryCode = s.toString()
        // This reads the value stored just above; a null Editable is stored as "null", which is
        // non-empty.
        viewModel.setState { copy(isConfirmButtonEnabled = viewModel.recoveryCode.isNotEmpty()) }
    }
}
