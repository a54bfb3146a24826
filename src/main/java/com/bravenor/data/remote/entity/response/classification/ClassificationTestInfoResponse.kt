/*
 * Decoded classification test: an id plus lists of sections and documents, each nested type
 * decoded by kotlinx.serialization.
 */
package com.bravenor.data.remote.entity.response.classification

import kotlinx.serialization.Serializable

@Serializable
data class ClassificationTestInfoResponse(
    val id: String,
    val sections: List<ClassificationTestInfoSectionsResponse>,
    val documents: List<ClassificationTestDocumentsResponse>,
)
