/*
 * Holds a question's name and an integer order value, read by kotlinx.serialization.
 */
package com.bravenor.data.remote.entity.response.classification

import kotlinx.serialization.Serializable

@Serializable
data class ClassificationTestInfoQuestionResponse(
    val name: String,
    val order: Int
)
