/*
 * Holds one social media entry decoded by kotlinx.serialization, its type held as
 * FieldIdName<Int>.
 */
package com.bravenor.data.remote.entity.response.paymentprovider

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class SocialMediaResponse(
    val id: String,
    val socialMediaType: FieldIdName<Int>,
    val value: String
)
