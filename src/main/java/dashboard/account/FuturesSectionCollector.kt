/*
 * Shows or hides the binding's first container from each emitted section state's isSectionVisible
 * flag. GONE lets the hidden container take no layout space.
 */
package dashboard.account

import android.view.View
import app.ui.binding2.ListScreenBinding3
import kotlinx.coroutines.flow.FlowCollector

class FuturesSectionCollector(
    private val binding: ListScreenBinding3,
) : FlowCollector<AccountState.SectionState> {

    override suspend fun emit(value: AccountState.SectionState) {
        val sectionContainer = binding.firstContainer
        sectionContainer.visibility = if (value.isSectionVisible) View.VISIBLE else View.GONE
    }
}
