/*
 * Device-trust result whose token may be null; id and flag are required.
 */
package com.bravenor.data.remote.entity.response

import kotlinx.serialization.Serializable

@Serializable
class TrustDeviceResponse(
    val id: String,
    val isDeviceTrusted: Boolean,
    val trustUserDeviceToken: String?,
)
