/*
 * Turns each emitted section state into view updates on the list screen, so one value sets the
 * account list, add button, info button and status label together.
 */
package dashboard.account

import androidx.core.view.isVisible
import app.ui.binding2.ListScreenBinding3
import kotlinx.coroutines.flow.FlowCollector

class AccountsViewStateCollector<T>(private val fragment: AccountsFragment, private val binding: ListScreenBinding3) : FlowCollector<T> {
    override suspend fun emit(
        value: T,
    ) = with(value as AccountState.SectionState) {
        binding.activeAccountsRecyclerView.isVisible = isSectionVisible
        binding.addTradingAccountButton.isVisible = isSectionVisible
        binding.addTradingAccountButton.isEnabled = isEnabled
        binding.tradingAccountsInfoButton.isVisible = isInfoVisible
        binding.fifthText.setText(fragment.getStatusLabel(isSectionVisible))
    }
}
