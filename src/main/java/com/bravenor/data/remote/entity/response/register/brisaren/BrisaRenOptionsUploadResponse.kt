/*
 * Upload variant of the options base type, which wraps its item under the required "upload" key.
 */
package com.bravenor.data.remote.entity.response.register.brisaren

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BrisaRenOptionsUploadResponse(
    @SerialName("upload")
    val upload: BrisaRenOptionsUploadItemResponse,
) : BrisaRenOptionsResponse()
