/*
 * Applies an inactive demo section state to the binding. isSectionVisible shows or hides the
 * second container, and isListVisible shows or hides the fourth list.
 */
package dashboard.account

import android.view.View
import app.ui.binding2.ListScreenBinding3
import kotlinx.coroutines.flow.FlowCollector

class InactiveDemoAccountsCollector(
    private val viewModel : AccountsFragment,
    private val binding: ListScreenBinding3,
) : FlowCollector<AccountState.InactiveAccountSectionState> {

    override suspend fun emit(value: AccountState.InactiveAccountSectionState) {
        val secondContainer = binding.secondContainer
        secondContainer.visibility = if (value.isSectionVisible) View.VISIBLE else View.GONE

        // One flag drives both the fourth list and the third text's label, so for example false
        // hides the list and sets the label from getStatusLabel(false).
        val fourthListVisibility = value.isListVisible

        val fourthList = binding.fourthList

        fourthList.visibility = if (fourthListVisibility) View.VISIBLE else View.GONE

        val thirdTextLabel = viewModel.getStatusLabel(fourthListVisibility)
        val thirdTextView = binding.thirdText
        thirdTextView.text = thirdTextLabel
    }
}
