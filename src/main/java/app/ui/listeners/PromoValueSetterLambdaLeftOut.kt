package app.ui.listeners

import com.bravenor.ui.register.lead.step1.LeadStep1Event
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment
import credentials.CredentialsState
import credentials.CredentialsViewModel
import kotlin.jvm.internal.Lambda

/**
 * Variants 3 and 4 of PromoValueSetterLambda (lead step 1 consent and credentials form), moved here
 * unchanged: nothing constructs these variants and they name LeadStep1Event.ConsentChanged and the
 * credentials state/view model of another version of those screens that the tree lacks, so this
 * file stays out of the build.
 */
// Shared callback class: variant selects which callback this instance runs.
class PromoValueSetterLambdaLeftOut(private val variant: Int, private val capturedValue: Any) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any?
    {
        return when (variant) {
            3 -> {
                val isChecked = arg as Boolean
                val viewModel = (capturedValue as LeadStep1Fragment).viewModel
                viewModel.isChecked = isChecked
                viewModel.updateState()
                // State is updated before the consent event is sent.
                viewModel.sendAction(LeadStep1Event.ConsentChanged)
                Unit
            }
            4 -> {
                val state = arg as CredentialsState
                val viewModel = capturedValue as CredentialsViewModel
                // Submit is enabled only when both email and password are non-empty.
                state.copy(isSubmitEnabled = viewModel.email.isNotEmpty() && viewModel.password.isNotEmpty())
            }
            else -> throw IllegalArgumentException("Unsupported variant: $variant")
        }
    }
}
