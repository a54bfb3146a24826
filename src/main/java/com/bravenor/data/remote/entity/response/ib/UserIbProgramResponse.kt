/*
 * Holds the decoded JSON for a user's IB program: the main scheme as a FieldIdName of Int, a code
 * and a default-plan flag.
 */
package com.bravenor.data.remote.entity.response.ib

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class UserIbProgramResponse(
    val mainIbScheme: FieldIdName<Int>,
    val code: String,
    val isDefaultCommissionPlan: Boolean,
)
