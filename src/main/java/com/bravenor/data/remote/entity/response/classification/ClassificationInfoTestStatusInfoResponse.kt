/*
 * Serializable id and name pair, used as a test status's testStatus.
 */
package com.bravenor.data.remote.entity.response.classification

import kotlinx.serialization.Serializable

@Serializable
data class ClassificationInfoTestStatusInfoResponse(
    val id: String,
    val name: String,
)
