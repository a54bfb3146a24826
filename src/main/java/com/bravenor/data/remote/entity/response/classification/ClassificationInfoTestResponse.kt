/*
 * Serializable id and name pair, used as a test status's test.
 */
package com.bravenor.data.remote.entity.response.classification

import kotlinx.serialization.Serializable

@Serializable
data class ClassificationInfoTestResponse(
    val id: String,
    val name: String,
)
