/*
 * Lays out one DocumentStatusItems entry per category status, in list order, in a vertically
 * spaced column, and gives each entry a running number.
 */
package app.document.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import com.bravenor.domain.model.document.DocumentCategory
import app.theme.PaddingsLocal.LocalPaddings
import com.bravenor.domain.model.document.DocumentCategoryStatus
import com.bravenor.domain.model.document.CategoryStatus

@Composable
fun DocumentCategoryList(
    screenState: AddDemoAccountError,
    categoryStatuses: List<DocumentCategoryStatus>,
    onAddFileClicked: (DocumentCategory) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(LocalPaddings.current.padding16)) {
        // only categories without an uploaded document advance the number
        var itemIndex = 0
        // Example: for the statuses approved, X and pending, where X is any other status, the
        // indices passed are 0, 1 and 1. A skipped category repeats the previous number, or gets 0
        // if no category has been counted yet.
        categoryStatuses.forEach { item: DocumentCategoryStatus ->
            if (item.status !in listOf(
                    CategoryStatus.PENDING_APPROVAL,
                    CategoryStatus.APPROVED,
                    CategoryStatus.REJECTED
                )
            ) {
                // The increment runs before the call, so counted categories are numbered from 1.
                itemIndex++
            }
            DocumentStatusItems(
                screenState =                    screenState,
                documentCategoryStatus = item,
                index = itemIndex,
                onAddFileClicked = { categoryId -> onAddFileClicked(categoryId) },
            )
        }
    }
}
