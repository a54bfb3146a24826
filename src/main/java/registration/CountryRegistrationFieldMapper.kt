/*
 * Converts a country registration field response into CountryIdField, returning null when
 * fieldName, fieldLabel, the country id or validationRule is missing, or when the rule does not
 * compile as a Regex.
 */
package registration

import com.bravenor.data.remote.entity.response.register.CountryRegistrationFieldResponse
import app.register.CountryIdField

/**
 * The return null inside runCatching exits this whole function because runCatching is inline. A
 * malformed pattern throws, getOrNull turns that into null, and the elvis then returns null.
 */
fun CountryRegistrationFieldResponse.toCountryRegistrationField(): CountryIdField? {
    return CountryIdField(
        id = id,
        fieldName = fieldName ?: return null,
        fieldLabel = fieldLabel ?: return null,
        countryId = country.id ?: return null,
        countryName = country.name,
        validationRule = runCatching { Regex(validationRule ?: return null) }.getOrNull()
            ?: return null,
        placeholder = placeholder
    )
}
