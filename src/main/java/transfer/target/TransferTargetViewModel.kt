package transfer.target

import app.ui3.BaseViewModel
import com.bravenor.domain.model.transfer.TransferTargetItem

class TransferTargetViewModel : BaseViewModel<TransferTargetState, TransferTargetAction>(TransferTargetState()) {

    var targetItems: List<TransferTargetItem> = emptyList()

    fun filterTargets(query: String) {
        // Matching is case-insensitive; an empty query contains-matches every title, so the full
        // list comes back.
        val filteredItems = targetItems.filter { it.title.contains(query, ignoreCase = true) }
        // Position of the checked item in the full list, -1 when none is checked
        val checkedIndex = targetItems.indexOfFirst { it.isChecked }
        updateState(UpdateQueryState(checkedIndex, query, filteredItems))
    }
}
