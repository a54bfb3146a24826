/*
 * Turns flow values into error displays or list updates by kind, casting owner and extra to the
 * types each branch expects. Kind 0 marks the filter's two date fields, kind 1 marks a single
 * input field, and every other kind submits a new item list to the transfer target adapter.
 */
package app.jalnonor.filter

import androidx.fragment.app.Fragment
import app.ui.binding2.ChipFilterFormBinding
import app.ui.binding2.InputFieldBinding
import app.ui.binding2.ListScreenBinding
import com.bravenor.ui.selranex.reports.income.filter.JalnoNorFilterFragment
import com.bravenor.ui.payment.transfer.target.TransferTargetFragment
import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettingsConfirmationFragment
import kotlinx.coroutines.flow.FlowCollector
import transfer.target.UpdateItemsRunnable

class ErrorStateCollector(
    private val kind: Int,
    private val owner: Fragment,
    private val extra: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val (isStartValid, isEndValid) = value as Pair<Boolean, Boolean>
                val message = (owner as JalnoNorFilterFragment).getString(2131953415)
                // Example: (false, true) puts the message on the second input layout and clears
                // the first; both fields use the same text.
                val errorText = message.takeIf { !isStartValid }
                val secondError = if (isEndValid) null else message

                (extra as ChipFilterFormBinding).secondInputLayout.let {
                    it.setError(errorText)
                    it.setErrorEnabled(errorText != null)
                }
                extra.firstInputLayout.let {
                    it.setError(secondError)
                    it.setErrorEnabled(secondError != null)
                }
            }
            1 -> {
                val hasError = value as Boolean
                val message = if (hasError) {
                    (owner as TwoFactorAuthSettingsConfirmationFragment).getString(2131951699)
                } else {
                    null
                }

                (extra as InputFieldBinding).inputLayout.run {
                    setError(message)
                    // Error display is enabled only while there is a message, so false clears it.
                    isErrorEnabled = message != null
                }
            }
            else -> {
                // Nothing is submitted when the adapter is null; the runnable receives the flag,
                // the binding and the position.
                val (newItems, shouldUpdate, position) = value as Triple<List<Nothing>, Boolean, Int>
                (owner as TransferTargetFragment).adapter?.submitList(newItems, UpdateItemsRunnable(shouldUpdate, extra as ListScreenBinding, position))
            }
        }
    }
}
