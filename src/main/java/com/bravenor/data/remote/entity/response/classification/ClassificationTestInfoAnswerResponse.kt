/*
 * Holds an answer's name and its key, which may be null when decoded.
 */
package com.bravenor.data.remote.entity.response.classification

import kotlinx.serialization.Serializable

@Serializable
data class ClassificationTestInfoAnswerResponse(
    val key: String?,
    val name: String
)
