/*
 * Handles clicks for four unrelated screens through one View.OnClickListener: kind picks a branch,
 * and target and host are cast to the types that branch expects. Kind 0 forwards an adapter
 * position to a callback. Kind 1 toggles an expandable section, kind 2 opens a cancel-transfer
 * dialog, and any other kind submits a phone form through its view model. A target or host that
 * does not match its kind throws ClassCastException only when the view is clicked, not when the
 * listener is built.
 */
package dashboard.account

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.phone.add.onConfirmButtonClicked
import kotlinx.coroutines.launch
import app.ui.binding2.ClassificationBinding
import app.ui.binding2.DropdownFormBinding
import app.ui.binding2.ExchangeTransferBinding
import com.bravenor.ui.payment.transfer.TransferFragment
import com.bravenor.ui.phone.add.PhoneAddFragment
import com.bravenor.ui.settings.classification.ClassificationFragment
import ui.util.AppFormatters

/** Click listener shared by several screens; [kind] selects which action runs. */
class AccountItemClickListener(
    val kind: Int,
    val target: Any,
    val host: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Passes the holder's adapter position to the account callback it was built with.
            0 -> {
                val onDepositClicked = target as (Int) -> Unit
                val holder = host as AccountViewHolder
                val position = holder.bindingAdapterPosition
                // The position is read at click time, and NO_POSITION means the holder is not
                // bound to an adapter position, so the click is dropped.
                if (position != RecyclerView.NO_POSITION) onDepositClicked(position)
            }
            1 -> {
                val fragment = target as ClassificationFragment
                val binding = host as ClassificationBinding
                // The flag is flipped; the arrow gets the old value and the container follows the
                // new one. For example, false becomes true, rotateArrow receives false, and the
                // container turns VISIBLE.
                val isLoading = fragment.secondaryFlag
                fragment.secondaryFlag = !isLoading
                AppFormatters.rotateArrow(isLoading, binding.benefitsArrowButton)
                binding.expandedBenefitsContainerView.visibility =
                    if (fragment.secondaryFlag) View.VISIBLE else View.GONE
            }
            2 -> {
                val fragment = target as TransferFragment
                val binding = host as ExchangeTransferBinding
                fragment.showCancelTransferDialog(binding)
            }
            else -> {
                val fragment = target as PhoneAddFragment
                val binding = host as DropdownFormBinding
                val viewModel = fragment.viewModel
                // Launched in viewModelScope, so the submit is cancelled if that view model is
                // cleared.
                viewModel.viewModelScope.launch {
                    viewModel.onConfirmButtonClicked(
                        binding.inputField.text.toString(),
                        binding.checkbox.binding.checkBox.isChecked
                    )
                }
            }
        }
    }
}
