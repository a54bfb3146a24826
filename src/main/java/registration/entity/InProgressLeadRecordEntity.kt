/*
 * Room table row holding an in-progress lead's personal details and the currentScreen string saved
 * with them.
 */
package registration.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/**
 * Its id is the value that related AgreedLegalDocumentEntity rows carry as userId.
 */
@Entity(tableName = "registration_in_progress_lead_info")
data class InProgressLeadRecordEntity(
    @PrimaryKey
    val id: String,
    val genderId: Int,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val birthday: Instant,
    val bravenorCompanyId: String?,
    val legalEntityName: String?,
    val countryId: String?,
    val languageId: String?,
    val currentScreen: String
)
