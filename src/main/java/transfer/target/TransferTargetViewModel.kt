package transfer.target

import app.ui3.BaseViewModel
import com.bravenor.R
import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.ui.payment.transfer.TargetDirection

class TransferTargetViewModel : BaseViewModel<TransferTargetState, TransferTargetAction>(TransferTargetState()) {

    var targetItems: List<TransferTargetItem> = emptyList()

    /**
     * Takes the direction id and the items from the navigation arguments and shows the full list.
     */
    fun initialize(target: Int, items: List<TransferTargetItem>) {
        targetItems = items
        setState { copy(direction = TargetDirection.entries.first { it.id == target }) }
        filterTargets("")
    }

    fun onItemSelected(item: TransferTargetItem) {
        sendAction(TransferTargetAction.NavigateBackWithTransferTarget(item, stateFlow.value.direction))
    }

    // A restricted row's support link sends the client to customer support.
    fun onItemAction(item: TransferTargetItem, actionId: Int) {
        if (actionId == R.id.contact_support) sendAction(TransferTargetAction.NavigateToCustomerSupport)
    }

    fun filterTargets(query: String) {
        // Matching is case-insensitive; an empty query contains-matches every title, so the full
        // list comes back.
        val filteredItems = targetItems.filter { it.title.contains(query, ignoreCase = true) }
        // Position of the checked item in the full list, -1 when none is checked
        val checkedIndex = targetItems.indexOfFirst { it.isChecked }
        setState(UpdateQueryState(checkedIndex, query, filteredItems))
    }
}
