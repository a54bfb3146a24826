/*
 * Models a personal id as either one national id field or three India-specific fields.
 */
package app.register

sealed interface PersonalId {
    data class NationalId(val field: CountryIdField) : PersonalId

    data class IndiaIds(
        val voterId: CountryIdField,
        val taxFileNumber: CountryIdField,
        val driversLicenseNumber: CountryIdField
    ) : PersonalId
}
