/*
 * Handles a change on the introducing-broker radio group by mapping the checked button to an
 * AccountCategory, dropping earlier validation, and filling or clearing the broker code. It then
 * rebuilds the form state and hides the keyboard.
 */
package account.addaccount.coroutines

import android.widget.RadioGroup
import com.bravenor.R
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import app.ui.binding2.AccountFormBinding
import ui.util.hideFragmentKeyboard

class IbChoiceChangeListener(
    private val fragment: AddAccountFragment,
    private val binding: AccountFormBinding
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val viewModel = this.fragment.viewModel
        // Any other id, including -1 for a cleared group, falls through to NONE.
        viewModel.accountCategory = when (checkedId) {
            R.id.rb_new_introducing_broker -> {
                // Only NEW empties the visible input field; the view model's code fields are reset
                // below.
                binding.secondInput.setText("")
                AccountCategory.NEW
            }

            R.id.rb_main_introducing_broker -> {
                AccountCategory.MAIN
            }

            else -> {
                AccountCategory.NONE
            }
        }
        // Once this is cleared, the next state shows no invalid-code error until validation runs
        // again.
        viewModel.validatedBrokerFlag = false
        when (viewModel.accountCategory) {
            AccountCategory.MAIN -> {
                // MAIN prefills the code with the user's own broker code, which may be null.
                viewModel.validatedBrokerCode = viewModel.user?.introducingBroker?.code
                viewModel.brokerCodeInput = viewModel.user?.introducingBroker?.code
            }
            AccountCategory.NEW -> {
                viewModel.validatedBrokerCode = null
                viewModel.brokerCodeInput = null
            }
            else -> {
                viewModel.validatedBrokerCode = null
                viewModel.brokerCodeInput = null
                // Only NONE clears loadFailed, which hides the IB code field error.
                viewModel.loadFailed = false
            }
        }
        // Must run after the field changes so that the rebuilt state reflects them.
        viewModel.updateFormState()
        this.fragment.hideFragmentKeyboard()
    }

}
