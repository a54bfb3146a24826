/*
 * Room table row holding the whole in-progress user form: identity, contact, primary address, tax,
 * id and currency fields plus a token.
 */
package registration.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/**
 * birthday is an Instant, which Room cannot store by itself, so the database needs a type
 * converter for it. The id is what NationalityEntity and AgreedLegalDocumentEntity rows hold as
 * userId.
 */
@Entity(tableName = "registration_in_progress_user_info")
data class InProgressUserEntity(
    @PrimaryKey
    val id: String,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val legalEntityValue: String,
    val bravenorCompanyId: String,
    val primaryPhoneNumber: String,
    val primaryPhoneNumberCountryCode: String?,
    val genderId: Int,
    val primaryAddressCountryId: String,
    val birthday: Instant,
    val type: Int,
    val primaryEmail: String,
    val communicationLanguageId: String,
    val primaryAddressCity: String,
    val primaryAddressPostalCode: String,
    val primaryAddressState: String,
    val primaryAddressStreet: String,
    val primaryAddressStreetHouseNo: String,
    val primaryAddressStreetHouseNoNotAvailable: Boolean,
    val taxId: String?,
    val taxIdAvailable: Boolean,
    val taxIdUnavailableReasonId: Int?,
    val isPoliticallyExposedPerson: Boolean,
    val mainIbCode: String?,
    val preferredCurrencyId: String,
    val personalId: String?,
    val idType: Int,
    val token: String
)
