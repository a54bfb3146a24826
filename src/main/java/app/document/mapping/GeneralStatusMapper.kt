/*
 * Builds the overall documents status from its response by copying the general id and name, then
 * sorting the category statuses and mapping each one to a DocumentCategoryStatus whose enums are
 * chosen from numeric ids.
 */
package app.document.mapping

import com.bravenor.data.remote.entity.response.document.DocumentsGeneralStatusResponse
import com.bravenor.domain.model.document.CategoryStatus
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentCategoryStatus
import com.bravenor.domain.model.document.DocumentsGeneralStatus

internal object GeneralStatusMapper {

    /**
     * SortingComparator(0) orders category statuses by category id, descending, so ids 1, 13, 2
     * come out as 13, 2, 1.
     */
    fun toGeneralStatus(response: DocumentsGeneralStatusResponse) = DocumentsGeneralStatus(
        id = response.generalStatus.id,
        name = response.generalStatus.name,
        categories = response.categoryStatuses.sortedWith(SortingComparator(0)).map {
            DocumentCategoryStatus(
                category = when (it.category.id) {
                    1 -> DocumentCategory.IDENTIFICATION
                    2 -> DocumentCategory.ADDRESS
                    13 -> DocumentCategory.PAYMENT_DOCUMENT
                    else -> DocumentCategory.ADDITIONAL
                },
                name = it.category.name.orEmpty(),
                title = it.category.title.orEmpty(),
                status = when (it.status.id) {
                    // Status ids 1 to 3 map to named states; any other id, for example 0, becomes
                    // NOT_UPLOADED.
                    1 -> CategoryStatus.PENDING_APPROVAL
                    2 -> CategoryStatus.APPROVED
                    3 -> CategoryStatus.REJECTED
                    else -> CategoryStatus.NOT_UPLOADED
                },
                statusName = it.status.name,
            )
        },
    )
}
