/*
 * Applies an inactive account section state to the binding. isSectionVisible shows or hides the
 * third container. isListVisible shows or hides the third list and picks the fourth text's label
 * through the fragment's getStatusLabel.
 */
package dashboard.account

import android.view.View
import app.ui.binding2.ListScreenBinding3
import kotlinx.coroutines.flow.FlowCollector

class InactiveAccountsStateCollector(
    private val viewModel: AccountsFragment,
    private val binding: ListScreenBinding3,
) : FlowCollector<AccountState.InactiveAccountSectionState> {

    override suspend fun emit(value: AccountState.InactiveAccountSectionState) {
        val thirdContainer = binding.thirdContainer
        thirdContainer.visibility = if (value.isSectionVisible) View.VISIBLE else View.GONE

        // Read once, so the list's visibility and its label always come from the same flag.
        val thirdListVisibility = value.isListVisible

        val thirdList = binding.thirdList
        thirdList.visibility = if (thirdListVisibility) View.VISIBLE else View.GONE

        val fourthTextLabel = viewModel.getStatusLabel(thirdListVisibility)
        val fourthTextView = binding.fourthText
        fourthTextView.text = fourthTextLabel
    }
}
