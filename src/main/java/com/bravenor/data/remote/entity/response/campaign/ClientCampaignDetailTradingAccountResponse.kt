/*
 * Serializable trading-account model for campaign details; id and platformType are required, while
 * name and currencyId may be null.
 */
package com.bravenor.data.remote.entity.response.campaign

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class ClientCampaignDetailTradingAccountResponse internal constructor(
    val id: String,
    val name: String?,
    val currencyId: String?,
    val platformType: FieldIdName<Int>,
)
