/*
 * Serializable response holding one flag that says whether the device meets integrity.
 */
package com.bravenor.data.remote.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class DeviceIntegrityResponse(
    val meetsDeviceIntegrity: Boolean
)
