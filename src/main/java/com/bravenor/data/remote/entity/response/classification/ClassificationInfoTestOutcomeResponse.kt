/*
 * Serializable id and name pair, used as a test status's outcome.
 */
package com.bravenor.data.remote.entity.response.classification

import kotlinx.serialization.Serializable

@Serializable
data class ClassificationInfoTestOutcomeResponse(
    val id: String,
    val name: String,
)
