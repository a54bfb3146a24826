/*
 * One decoded test section with id, name, integer order and answers; no field has a default, so
 * every key is required.
 */
package com.bravenor.data.remote.entity.response.classification

import kotlinx.serialization.Serializable

@Serializable
data class ClassificationTestInfoSectionsResponse(
    val id: String,
    val name: String,
    val order: Int,
    val answers: List<ClassificationTestInfoQaResponse>,
)
