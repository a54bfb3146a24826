/*
 * Room table row for a created lead: its ids and token, contact details, and optional phone
 * verification data.
 */
package registration.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "register_lead_record")
data class LeadRecordEntity(
    @PrimaryKey
    val leadId: String,
    val activityId: String,
    val phoneVerificationId: String?,
    val phoneVerificationCreatedAt: String?,
    val token: String,
    val countryCode: String?,
    val phoneNumber: String,
    val email: String
)
