/*
 * Carries one test id, which is serialized under the JSON key "20" instead of testId.
 */
package com.bravenor.data.remote.entity.request.document

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClassificationTestDocumentProperty(
    @SerialName("20")
    val testId: String
)
