/*
 * Serializable record of one taken test, holding outcome, test and status objects, each nullable.
 */
package com.bravenor.data.remote.entity.response.classification

import kotlinx.serialization.Serializable

/**
 * dateTaken stays a raw String, so callers must parse it themselves.
 */
@Serializable
data class ClassificationInfoTestStatusResponse(
    val id: String,
    val dateTaken: String,
    val outcome: ClassificationInfoTestOutcomeResponse?,
    val test: ClassificationInfoTestResponse?,
    val testStatus: ClassificationInfoTestStatusInfoResponse?,
    val allowRetake: Boolean?
)
