/*
 * Inner part of the upload options payload: a required, non-null list of string values.
 */
package com.bravenor.data.remote.entity.response.register.brisaren

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BrisaRenOptionsUploadItemResponse(
    @SerialName("values")
    val values: List<String>,
)
