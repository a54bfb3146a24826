/*
 * One decoded test answer choice: id, key and name are required strings, code may be null, and
 * order is an integer.
 */
package com.bravenor.data.remote.entity.response.register.brisaren

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TestAnswerResponse(
    @SerialName("id")
    val id: String,
    @SerialName("order")
    val order: Int,
    @SerialName("code")
    val code: String?,
    @SerialName("key")
    val key: String,
    @SerialName("name")
    val name: String,
)
