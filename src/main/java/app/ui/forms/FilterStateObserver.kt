/*
 * Collects flow values and applies them to views, with the type code fixed at construction
 * choosing the branch. Type 1 treats each value as a Boolean and shows or hides three tax
 * identification views in a RegistrationFormBinding. Any other type treats the value as a nullable
 * ApiError. It formats the error with the fragment's context and writes the message into the email
 * and password layouts of an InputFormBinding3.
 */
package app.ui.forms

import android.view.View
import androidx.fragment.app.Fragment
import ui.util.AppFormatters
import ui.util.isNotNullOrEmpty
import app.ui.binding2.InputFormBinding3
import app.ui.binding2.RegistrationFormBinding
import com.bravenor.R
import com.bravenor.common.ApiError
import com.bravenor.ui.payment.aldetia.step1.PaTransferStep1Fragment
import kotlinx.coroutines.flow.FlowCollector

internal class FilterStateObserver(
    private val type: Int,
    private val receiver1: Fragment,
    private val receiver: Any
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            1 -> {
                val areFieldsVisible = value as Boolean
                val binding = receiver as RegistrationFormBinding
                // GONE rather than INVISIBLE, so hidden views give up their space.
                val visibility = if (areFieldsVisible) View.VISIBLE else View.GONE
                binding.apply {
                    taxIdentificationNumberTextView.visibility = visibility
                    tinLabelView.visibility = visibility
                    tinValueView.visibility = visibility
                }
            }
            else -> {
                val error = value as ApiError?
                val step = receiver1 as PaTransferStep1Fragment
                // A null error leaves both layouts untouched, so any earlier error text stays
                // shown.
                if (error != null) {
                    val message = AppFormatters.errorMessage(
                        step.requireContext(),
                        error,
                        false
                    )
                    val isGenericServerError =
                        message == step.getString(R.string.server_error_text)
                    val binding = receiver as InputFormBinding3
                    // The email layout gets the text either way but turns its error state off when
                    // the message equals the generic server error string. The password layout
                    // turns it on for any non-empty message.
                    val isError = isNotNullOrEmpty(message) && !isGenericServerError
                    binding.emailLayout.error = message
                    binding.emailLayout.isErrorEnabled = isError
                    binding.passwordLayout.apply {
                        this.error = message
                        isErrorEnabled = isNotNullOrEmpty(message)
                    }
                }
            }
        }
    }
}
