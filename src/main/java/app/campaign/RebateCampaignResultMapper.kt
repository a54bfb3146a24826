/*
 * Converts one rebate result response to RebateCampaignResult by parsing the round time and the
 * amounts.
 */
package app.campaign

import app.database.migration.parseInstant
import com.bravenor.data.remote.entity.response.campaign.ClientRebateCampaignResultResponse

import java.util.Currency

fun ClientRebateCampaignResultResponse.toRebateCampaignResult(): RebateCampaignResult {
    return RebateCampaignResult(
        round = round.parseInstant(),
        rebateValue = tier ?: rebateValue?.toIntOrNull(),
        lots = lots.toBigDecimal(),
        rebate = rebate.toBigDecimal(),
        currency = Currency.getInstance(currency.id)
    )
}
