/*
 * Describes one form widget as decoded from the server, with every text field nullable and its
 * options held both as a raw string and as a typed object. The options object is the only field
 * with a default, so its key may be absent from the JSON, and since it is a var it can be assigned
 * after decoding.
 */
package com.bravenor.data.remote.entity.response.register.brisaren

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BrisaRenWidgetResponse(
    @SerialName("name")
    val name: String?,
    @SerialName("type")
    val type: String?,
    @SerialName("tooltip")
    val tooltip: String?,
    @SerialName("options")
    val options: String?,
    @SerialName("optionsObject")
    var optionsObject: BrisaRenOptionsResponse? = null,
    @SerialName("errorMessage")
    val errorMessage: String?,
)
