/*
 * Applies values collected from flows to view bindings. The case index sets the value type, the
 * fragment type and the binding type that the casts expect. Index 0 shows a compose app bar
 * holding the document-expiration card. Index 1 drives the street-number field and its toggle. Any
 * other index passes an API error to the reset screen's email error display.
 */
package seldador

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.theme.AppTheme.ProvideAppTheme
import app.ui.binding2.ComposeAppBarBinding
import app.ui.binding2.FormScreenBinding
import app.ui.binding2.InputProgressBinding
import com.bravenor.R
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.ui.seldador.SeldaDorFragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.reset.ResetFragment
import kotlinx.coroutines.flow.FlowCollector

class DashboardStateObserver(
    private val caseIndex: Int,
    private val fragment: Fragment,
    private val binding: Any
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (caseIndex) {
            0 -> {
                val isVisible = value as Boolean
                val fragment = fragment as SeldaDorFragment

                // A false value leaves the compose view as it is. Each true value makes it visible
                // and sets its content again.
                if (isVisible) {
                    with(binding as ComposeAppBarBinding) {
                        composeView.apply {
                            this.isVisible = true
                            setContent {
                                ProvideAppTheme {
                                    SeldaDorContent(0, fragment)
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                val (isVisible, isValid, inputDisable) = @Suppress("UNCHECKED_CAST") (value as Triple<Boolean, Boolean, Boolean>)
                val fragment = fragment as LeadStep3Fragment
                with(binding as FormScreenBinding) {
                    streetNumberLayout.isVisible = isVisible
                    verificationToggle.isVisible = isVisible

                    if (isVisible) {
                        // Helper text changes only when the field has text: it becomes fieldError2
                        // when valid and is cleared when not.
                        if (streetNumberField.text.toString().isNotEmpty()) {
                            streetNumberLayout.helperText = if (isValid) fragment.fieldError2 else null
                        }

                        val error = if (isValid) null else fragment.getString(R.string.customer_classification_industry_error)
                        streetNumberLayout.error = error
                        // The error stays hidden while input is disabled. For example, (true,
                        // false, true) sets the error text but does not enable it, disables the
                        // layout, checks the toggle and empties the field.
                        streetNumberLayout.isErrorEnabled = error != null && !inputDisable
                        streetNumberLayout.isEnabled = !inputDisable

                        (verificationToggle as? android.widget.Checkable)?.isChecked = inputDisable

                        if (inputDisable) {
                            streetNumberField.setText("")
                        }
                    }
                }
            }

            else -> {
                val error = value as ApiErrorException

                (fragment as ResetFragment).showEmailError(binding as InputProgressBinding, false, error)
            }
        }
    }
}
