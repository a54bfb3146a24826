/*
 * Maps a lead record response into LeadRecordUser, turning ids into strings or ints, parsing the
 * birthday, and resolving the legal entity and gender from their values and ids.
 */
package registration

import com.bravenor.common.LegalEntity
import com.bravenor.data.remote.entity.response.register.LeadRecordUserResponse
import com.bravenor.domain.model.Gender
import com.bravenor.domain.model.register.LeadActivity
import com.bravenor.domain.model.register.LeadRecordUser
import app.database.migration.parseInstant

fun LeadRecordUserResponse.toLeadRecordUser(): LeadRecordUser {
    // LegalEntity.valueOf throws IllegalArgumentException when the company value names no
    // constant. A null or empty streetHouseNo becomes "" and sets isStreetNumberNotAvailable to
    // true.
    return LeadRecordUser(
        id = id,
        email = email,
        companyId = bravenorCompany.id.toString(),
        legalEntity = LegalEntity.valueOf(bravenorCompany.value),
        type = type.id.toInt(),
        countryCode = countryCode,
        phoneNumber = phoneNumber,
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        isPhoneVerified = phoneVerified,
        isPhoneVerificationRequired = phoneVerificationRequired,
        isEmailVerified = emailVerified,
        birthday = birthDay.parseInstant(),
        countryId = country.id,
        languageId = language.id,
        gender = Gender.fromId(gender.id.toInt()),
        address = address,
        streetNumber = streetHouseNo ?: "",
        isStreetNumberNotAvailable = streetHouseNo.isNullOrEmpty(),
        city = city,
        state = state,
        postalCode = postalCode,
        preferredCurrencyId = preferredCurrency.id,
        referralCode = activities
            .map {
                // single() needs exactly one activity: an empty list throws
                // NoSuchElementException, and two or more throw IllegalArgumentException.
                LeadActivity(
                    referralCode = it.referralCode
                )
            }.single().referralCode
    )
}
