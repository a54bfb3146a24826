package registration

import com.bravenor.common.LegalEntity
import com.bravenor.data.remote.entity.response.register.LeadRecordUserResponse
import com.bravenor.domain.model.Gender
import com.bravenor.domain.model.register.LeadActivity
import com.bravenor.domain.model.register.LeadRecordUser
import dates.parseInstant

/**
 * Throws if the company value is no LegalEntity name, an id isn't numeric, or activities holds
 * other than exactly one entry.
 */
fun LeadRecordUserResponse.toLeadRecordUser(): LeadRecordUser {
    return LeadRecordUser(
        id = id,
        email = email,
        bravenorCompany = bravenorCompany.name,
        legalEntity = LegalEntity.valueOf(bravenorCompany.value),
        typeId = type.id.toInt(),
        countryCode = countryCode,
        phoneNumber = phoneNumber,
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        phoneVerified = phoneVerified,
        phoneVerificationRequired = phoneVerificationRequired,
        isEmailVerified = emailVerified,
        birthDay = birthDay.parseInstant(),
        country = country.code,
        language = language.code,
        gender = Gender.fromId(gender.id.toInt()),
        address = address,
        streetHouseNo = streetHouseNo ?: "",
        hasNoStreetHouseNumber = streetHouseNo.isNullOrEmpty(),
        city = city,
        state = state,
        postalCode = postalCode,
        preferredCurrency = preferredCurrency.code,
        referralCode = activities
            .map {
                // single() needs exactly one activity; an empty or longer list throws
                // NoSuchElementException or IllegalArgumentException.
                LeadActivity(
                    referralCode = it.referralCode
                )
            }.single().referralCode
    )
}
