/*
 * Room relation result: one in-progress user row plus its nationality and agreed document rows,
 * each matched on userId equal to the user's id.
 */
package registration.entity

import androidx.room.Embedded
import androidx.room.Relation

data class CompleteInProgressUserEntity(
    @Embedded
    val user: InProgressUserEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "userId",
    )
    val nationalities: List<NationalityEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "userId",
    )
    val agreedRalnoNor: List<AgreedLegalDocumentEntity>
)
