package trading.mapping

import app.database.migration.parseInstant
import campaign.BusinessRule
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
 * Builds a TradingAccount from the response; Currency.getInstance throws if the currency code is
 * not a valid ISO 4217 code, and BigDecimal(balance) throws on non-numeric text.
 */
fun TradingAccountResponse.toTradingAccount(): TradingAccount = TradingAccount(
    id = this.id,
    nickname = this.nick,
    clientId = this.client.id,
    productId = this.product.id,
    accountTypeName = this.accountType.name,
    groupId = this.group.id,
    currency = Currency.getInstance(this.currency.code),
    leverage = this.leverage.run { TradingAccountLeverage(id = id, name = name) },
    platformTypeName = this.platformType.name,
    platformTypeId = this.platformType.id,
    platformTypeApp = this.platformType.app,
    restrictions = this.restrictions?.mapNotNull { Restriction.fromId(it.id) } ?: emptyList(),

    balance = BigDecimal(this.overview.balance),
    overviewId = this.overview.id,

    lastLoggedInPlatform = this.lastLoggedInPlatform?.name,
    registrationDate = this.registrationDate.parseInstant(),
    status = AccountStatus.fromId(this.closing.id),
    campaigns = this.campaigns?.map {
        // A campaign with no type id is looked up as type 0; a null amount or base stays null
        // instead of becoming zero.
        TradingAccountCampaign(
            id = it.id,
            type = CampaignType.fromId(it.type?.id.orZero()),
            executionId = it.executionId,
            executed = it.executed,
            amount = it.amount?.let(::BigDecimal),
            reference = it.reference,
            base = it.base?.let(::BigDecimal)

        )
    } ?: emptyList(),
    limit = this.limit,
    businessRules = this.businessRules?.map {
        // Rule type id 1 means disqualification and 2 means transfer; every other id maps to
        // UNSUPPORTED rather than failing.
        BusinessRule(
            kind = BusinessRuleKind.fromId(it.rule.id),
            type = when (it.rule.type.id) {
                1 -> BusinessRuleType.DISQUALIFICATION_RULE
                2 -> BusinessRuleType.TRANSFER_RULE
                else -> BusinessRuleType.UNSUPPORTED
            },
            enabled = it.rule.enabled,
            value = it.value,
        )
    } ?: emptyList()
)
