/*
 * Holds a user record decoded from a server response: identity, contact details, verification
 * flags, birth date, address, preferences and activities, with type, country, language, gender and
 * preferred currency held as FieldIdName values.
 */
package com.bravenor.data.remote.entity.response.register

import com.bravenor.data.remote.entity.FieldIdName
import com.bravenor.data.remote.entity.response.user.ActivityResponse
import com.bravenor.data.remote.entity.response.user.BravenorCompanyResponse
import kotlinx.serialization.Serializable

/**
 * Only countryCode, middleName and streetHouseNo accept null, and only streetHouseNo has a default
 * for when its key is absent.
 */
@Serializable
data class LeadRecordUserResponse(
    val id: String,
    val email: String,
    val bravenorCompany: BravenorCompanyResponse,
    val type: FieldIdName<Int>,
    val countryCode: String?,
    val phoneNumber: String,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val phoneVerified: Boolean,
    val phoneVerificationRequired: Boolean,
    val emailVerified: Boolean,
    val birthDay: String,
    val country: FieldIdName<String>,
    val language: FieldIdName<String>,
    val gender: FieldIdName<Int>,
    val address: String,
    val streetHouseNo: String? = null,
    val city: String,
    val state: String,
    val postalCode: String,
    val preferredCurrency: FieldIdName<String>,
    val activities: List<ActivityResponse>,
)
