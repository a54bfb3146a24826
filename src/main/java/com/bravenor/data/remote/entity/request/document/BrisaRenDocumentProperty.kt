/*
 * Serializable pair of test and question ids, written to JSON under numeric keys.
 */
package com.bravenor.data.remote.entity.request.document

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BrisaRenDocumentProperty(

    @SerialName("20")
    val testId: String,

    @SerialName("21")
    val questionId: String
)
