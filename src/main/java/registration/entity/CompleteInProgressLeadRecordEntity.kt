package registration.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills agreedRalnoNor with rows whose userId equals this lead record's id; empty list
 * if none.
 */
data class CompleteInProgressLeadRecordEntity(
    @Embedded
    val leadRecord: InProgressLeadRecordEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "userId",
    )
    val agreedRalnoNor: List<AgreedLegalDocumentEntity>
)
