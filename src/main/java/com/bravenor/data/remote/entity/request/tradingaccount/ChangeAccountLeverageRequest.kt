/*
 * Serializable request body that carries only the leverage type id, an Int.
 */
package com.bravenor.data.remote.entity.request.tradingaccount

import kotlinx.serialization.Serializable

@Serializable
data class ChangeAccountLeverageRequest(
    val leverageTypeId: Int,
)
