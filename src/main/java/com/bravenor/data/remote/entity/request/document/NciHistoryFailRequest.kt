/*
 * Serializable request body that carries a priority id, country and reason text, with statusId set
 * to 1 unless another value is passed.
 */
package com.bravenor.data.remote.entity.request.document

import kotlinx.serialization.Serializable

@Serializable
data class NciHistoryFailRequest(
    val statusId: Int = 1,
    val nciPriorityId: String,
    val countryId: String,
    val reason: String
)
