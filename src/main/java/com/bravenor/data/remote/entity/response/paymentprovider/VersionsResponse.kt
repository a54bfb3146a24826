/*
 * Decodes a response whose only field is the updateRequired flag.
 */
package com.bravenor.data.remote.entity.response.paymentprovider

import kotlinx.serialization.Serializable

@Serializable
data class VersionsResponse(val updateRequired: Boolean)
