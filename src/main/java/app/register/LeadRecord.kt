/*
 * Maps a stored lead record entity to the domain LeadRecord, copying most fields directly.
 */
package app.register

import com.bravenor.domain.model.register.LeadRecord
import com.bravenor.domain.model.user.UserPhoneNumber
import java.time.Instant
import registration.entity.LeadRecordEntity

internal fun LeadRecordEntity.toLeadRecord(): LeadRecord {
  return LeadRecord(
      leadId = leadId,
      activityId = activityId,
      phoneVerification = if (phoneVerificationId != null && phoneVerificationCreatedAt != null) {
        UserPhoneNumber.Verification.Started(
            id = phoneVerificationId,
            createdAt = Instant.parse(phoneVerificationCreatedAt)
        )
      } else {
        null
      },
      token = token,
      countryCode = countryCode,
      phoneNumber = phoneNumber,
      email = email
  )
}
