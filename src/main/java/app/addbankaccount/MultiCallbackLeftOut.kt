package app.addbankaccount

import app.eldevex.ContestLambda
import app.ralnonor.DocumentItem
import app.register.appendDocuments
import app.register.removeDocument
import com.bravenor.ui.register.lead.step2.LeadStep2Fragment
import java.time.Instant
import lead.EntitySelectionUpdate

// documentCheckedListener from MultiCallback.kt, moved here unchanged: nothing calls it and it
// names LeadStep2ViewModel.selectedDocuments, app.register.appendDocuments/removeDocument and a
// kind 5 of ContestLambda of another version of lead step 2 that the tree lacks, so this file
// stays out of the build.

/**
 * Updates the selection state first, then rebuilds selectedDocuments, then posts a second update
 * so it sees the new list.
 */
internal fun documentCheckedListener(fragment: LeadStep2Fragment): (DocumentItem, Boolean) -> Unit =
    { item, isChecked ->
        val viewModel = fragment.viewModel
        viewModel.setState(EntitySelectionUpdate(item, isChecked))
        val now = Instant.now().toString()
        viewModel.selectedDocuments = if (isChecked) {
            // Both timestamps are the same instant, taken once per check event.
            appendDocuments(viewModel.selectedDocuments, item, now, now)
        } else {
            removeDocument(viewModel.selectedDocuments, item)
        }
        viewModel.setState(ContestLambda(5, viewModel))
    }
