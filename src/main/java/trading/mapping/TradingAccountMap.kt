/*
 * Maps a trading account response to the domain TradingAccount. Ids become enums, the currency id
 * becomes a Currency, and amounts become BigDecimal. Null optional lists (restrictions, campaigns,
 * business rules) become empty lists, and restrictions whose id has no Restriction match are
 * dropped.
 */
package trading.mapping

import app.database.migration.parseInstant
import app.campaign.BusinessRule
import app.campaign.BusinessRuleKind
import app.campaign.BusinessRuleType
import app.campaign.CampaignType
import com.bravenor.data.remote.entity.response.tradingaccount.TradingAccountResponse
import com.bravenor.domain.model.Restriction
import ui.util.orZero
import java.math.BigDecimal
import java.util.Currency
import trading.product.AccountStatus
import trading.product.TradingAccount
import trading.product.TradingAccountCampaign
import trading.product.TradingAccountLeverage

/**
 * Currency.getInstance throws IllegalArgumentException when the id is not an ISO 4217 code, so
 * such a response fails the whole mapping.
 */
fun TradingAccountResponse.toTradingAccount(): TradingAccount = TradingAccount(
    id = this.id,
    name = this.nick,
    clientId = this.client.id,
    walletId = this.wallet.id,
    type = this.accountType.name,
    groupId = this.group.id,
    currency = Currency.getInstance(this.currency.id),
    leverage = this.leverage.run { TradingAccountLeverage(id = id, name = name) },
    platformType = this.platformType.name,
    platformId = this.platformType.id,
    isDynamicLeverage = this.platformType.dynamicLeverage,
    restrictions = this.restrictions?.mapNotNull { Restriction.fromId(it.id) } ?: emptyList(),

    balance = BigDecimal(this.overview.balance),
    equity = this.overview.equity,

    introducingBroker = this.introducingBroker?.name,
    createdDate = this.registrationDate.parseInstant(),
    status = AccountStatus.fromId(this.closing.id),
    campaigns = this.campaigns?.map {
        // A campaign with no type id is looked up as type 0; a null minimum deposit stays null
        // instead of becoming zero.
        TradingAccountCampaign(
            id = it.id,
            type = CampaignType.fromId(it.type?.id.orZero()),
            key = it.key,
            name = it.name,
            minDepositAmount = it.minDepositAmount?.let(::BigDecimal),
            defaultCurrencyId = it.defaultCurrencyId,
            tradingAccountCurrencyMinDepositAmount = it.tradingAccountCurrencyMinDepositAmount?.let(::BigDecimal)

        )
    } ?: emptyList(),
    externalId = this.login,
    businessRules = this.businessRules?.map {
        // Every rule is kept, including ones whose type is not recognised.
        BusinessRule(
            rule = BusinessRuleKind.fromId(it.businessRule.id),
            ruleType = when (it.businessRule.businessRuleType.id) {
                // Type id 1 is disqualification and 2 is transfer; any other id, e.g. 3, becomes
                // UNSUPPORTED instead of failing.
                1 -> BusinessRuleType.DISQUALIFICATION_RULE
                2 -> BusinessRuleType.TRANSFER_RULE
                else -> BusinessRuleType.UNSUPPORTED
            },
            hasValue = it.businessRule.hasValue,
            businessRuleValue = it.businessRuleValue,
        )
    } ?: emptyList()
)
