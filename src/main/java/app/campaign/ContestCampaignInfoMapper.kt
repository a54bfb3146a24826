/*
 * Turns a client contest detail response into ContestCampaignInfo. Optional nested parts (trading
 * days, drawdown and the disqualification rule) are read through safe calls and passed to orZero
 * before conversion. The trading account, its platform type and the calculation type are read
 * directly, so the response must carry them.
 */
package app.campaign

import com.bravenor.data.remote.entity.response.campaign.ClientContestCampaignDetailResponse
import java.util.Currency
import trading.product.TradingPlatform
import ui.util.orZero

fun ClientContestCampaignDetailResponse.toContestCampaignInfo(): ContestCampaignInfo {

    // Trading days and drawdown are first built as their own values and then placed into the
    // result.
    val tradingDays = TradingDays(
        minTradingDays = activeTradingDays?.minTradingDays.orZero().toInt(),
        currentTradingDays = activeTradingDays?.currentTradingDays.orZero().toInt(),
        remainingTradingDays = activeTradingDays?.remainingTradingDays.orZero().toInt()
    )

    val drawdown = Drawdown(
        maxDrawdownPercentage = drawdown?.maxDrawdownPercentage.orZero().toDouble(),
        maxDrawdown = drawdown?.maxDrawdown.orZero().toDouble(),
        currentDrawdownPercentage = drawdown?.currentDrawdownPercentage.orZero().toDouble(),
        currentDrawdown = drawdown?.currentDrawdown.orZero().toDouble(),
    )

    // id, disqualified and points pass through unchanged, and a null name becomes an empty string.
    // Currency.getInstance throws IllegalArgumentException when currencyId is not a known currency
    // code. hasValue falls back to false when the rule or its businessRule is absent.
    return ContestCampaignInfo(
        id = id,
        name = name.orEmpty(),
        ranking = ranking.orZero().toInt(),
        activeTradingDays = tradingDays,
        drawdown = drawdown,
        disqualified = disqualified,
        tradingPlatform = TradingPlatform.create(tradingAccount.platformType.id.toInt()),
        currency = Currency.getInstance(tradingAccount.currencyId),
        calculationType = CalculationType.create(calculationType.id.toInt()),
        disqualificationRule = BusinessRule(
            rule = BusinessRuleKind.create(disqualificationRule?.businessRule?.id.orZero().toInt()),
            ruleType = when (disqualificationRule?.businessRule?.businessRuleType?.id.orZero()
                .toInt()) {
                // Rule type 1 is a disqualification rule and 2 is a transfer rule. Every other id
                // maps to UNSUPPORTED.
                1 -> BusinessRuleType.DISQUALIFICATION_RULE
                2 -> BusinessRuleType.TRANSFER_RULE
                else -> BusinessRuleType.UNSUPPORTED
            },
            businessRuleValue = disqualificationRule?.businessRuleValue.orZero().toDouble(),
            hasValue = disqualificationRule?.businessRule?.hasValue ?: false
        ),
        points = points

    )
}
