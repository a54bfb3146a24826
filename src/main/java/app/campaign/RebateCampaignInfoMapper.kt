/*
 * Maps a rebate campaign detail response to RebateCampaignInfo, with an empty string for a missing
 * name.
 */
package app.campaign

import com.bravenor.data.remote.entity.response.campaign.ClientRebateCampaignDetailResponse
import trading.product.TradingPlatform
import ui.util.orZero

import java.util.Currency

fun ClientRebateCampaignDetailResponse.toRebateCampaignInfo(): RebateCampaignInfo {
    return RebateCampaignInfo(
        id = id,
        name = name.orEmpty(),
        totalRebate = totalRebate.toBigDecimal(),
        currency = tradingAccount.currencyId?.let { Currency.getInstance(it) },
        tradingPlatform = TradingPlatform.create(tradingAccount.platformType.id.toInt()),
        calculationType = CalculationType.create(calculationType?.id.orZero().toInt())
    )
}
