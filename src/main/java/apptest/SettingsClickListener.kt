/*
 * Dispatches clicks by kind, pairing an owner with a payload captured at bind time. Kind 0 reports
 * a question holder's position to a callback, matching kind 0 of ToggleClickListener. The else
 * branch matches MixedClickListener's call-button handler.
 */
package apptest

import android.view.View
import app.account.adddemoaccount.AddDemoAccountAction
import com.bravenor.domain.model.paymentprovider.PaymentAgentProfile
import com.bravenor.ui.dashboard.account.adddemoaccount.AddDemoAccountFragment
import com.bravenor.ui.login.LoginFragment
import app.ui.binding2.InputLinearBinding
import ui.util.AppFormatters
import app.ui.paymentagent.PaymentAgentViewHolder

/** Click listener shared by several screens; [kind] selects the handler. */
class SettingsClickListener(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (owner as (Int) -> Unit).invoke((payload as BrisaRenQuestionViewHolder).bindingAdapterPosition)
            1 -> {
                val self = owner as LoginFragment
                val binding = payload as InputLinearBinding
                // Reads isActivated before flipping it. An activated container collapses the label
                // to two lines; otherwise the label gets unlimited lines. Example: isActivated
                // false gives maxLines Int.MAX_VALUE and rotateArrow(false, icon), and then
                // isActivated becomes true.
                binding.label.maxLines = if (binding.container.isActivated) 2 else Int.MAX_VALUE
                AppFormatters.rotateArrow(binding.container.isActivated, binding.icon)
                binding.container.isActivated = !binding.container.isActivated
            }
            2 -> {
                val self = owner as AddDemoAccountFragment
                // Retries using the error type carried by the ShowErrorAndRetry action passed as
                // payload.
                self.viewModel.retryOperation((payload as AddDemoAccountAction.ShowErrorAndRetry).errorType)
            }
            else -> {
                val self = owner as PaymentAgentViewHolder
                self.onCallButtonClicked((payload as PaymentAgentProfile).phone)
            }
        }
    }
}
