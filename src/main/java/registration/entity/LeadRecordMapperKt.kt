/*
 * Builds a storable LeadRecordEntity from a lead creation response and the contact details sent
 * with it.
 */
package registration.entity

import com.bravenor.data.remote.entity.response.register.CreateLeadRecordResponse
import java.time.Instant

fun CreateLeadRecordResponse.toLeadRecordEntity(
    countryCode: String?,
    phoneNumber: String,
    email: String
): LeadRecordEntity {
    // Verification counts as required exactly when the response carries a phoneVerificationId.
    val isPhoneNumberVerificationRequired = phoneVerificationId != null
    // Instant.toString gives ISO-8601 UTC text; the value stays null when no verification id came
    // back.
    val phoneVerificationCreatedAt = if (isPhoneNumberVerificationRequired) Instant.now().toString() else null
    return LeadRecordEntity(
        leadId = leadId,
        activityId = activityId,
        phoneVerificationId = phoneVerificationId,
        phoneVerificationCreatedAt = phoneVerificationCreatedAt,
        token = token,
        countryCode = countryCode,
        phoneNumber = phoneNumber,
        email = email
    )
}
