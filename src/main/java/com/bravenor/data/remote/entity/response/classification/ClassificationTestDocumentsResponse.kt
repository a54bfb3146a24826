/*
 * Holds one document entry, an id and a name, read by kotlinx.serialization.
 */
package com.bravenor.data.remote.entity.response.classification

import kotlinx.serialization.Serializable

@Serializable
data class ClassificationTestDocumentsResponse(
    val id: String,
    val name: String
)
