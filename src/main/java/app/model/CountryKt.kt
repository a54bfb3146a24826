/*
 * Lookup helpers over Country lists, each returning the first match or null, and the mapping from
 * CountryResponse to Country.
 */
package app.model

import com.bravenor.data.remote.entity.response.user.CountryResponse

fun List<Country>.findById(id: String): Country? = firstOrNull { it.id == id }

fun List<Country>.findByPhoneCode(phoneCode: String): Country? = firstOrNull { it.phoneCode == phoneCode }

fun CountryResponse.toCountry(): Country = Country(
    id = id,
    name = name,
    shortName = when (id) {
        "LFT" -> "MY"
        "CRC" -> "CR"
        else -> shortName
    },
    nativeName = nativeName,
    isEuropeanUnion = isEuropeanUnion,
    isPhoneVerificationRequired = phoneVerificationRequired,
    phoneCode = phoneCode,
)
