/*
 * Serializable pair of a product reference and its calculated status, each decoded as a
 * FieldIdName with an Int type argument.
 */
package com.bravenor.data.remote.entity.response.user

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class ClientProductStateResponse(
    val bravenorProduct: FieldIdName<Int>,
    val calculatedStatus: FieldIdName<Int>,
)
