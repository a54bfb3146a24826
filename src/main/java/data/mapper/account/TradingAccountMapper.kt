/*
 * Converts a demo trading account response into the domain TradingAccount by passing values
 * positionally, and fills the slots the response has no data for with an empty string, null or
 * empty lists.
 */
package data.mapper.account

import app.database.migration.parseInstant

import com.bravenor.data.remote.entity.response.demotradingaccount.DemoTradingAccountItemResponse

import trading.product.AccountStatus
import trading.product.TradingAccount
import trading.product.TradingAccountLeverage

import java.math.BigDecimal
import java.util.Currency

/**
 * Balance goes through the BigDecimal constructor while equity is passed as given, and
 * Currency.getInstance throws if currency.id is not an ISO 4217 code.
 */
internal fun DemoTradingAccountItemResponse.toTradingAccount() =
    TradingAccount(
        id,
        name,
        wallet.id,
        "",
        group.name,
        accountType.id,
        Currency.getInstance(currency.id),
        TradingAccountLeverage(
            leverage.id.toInt().toString(),
            leverage.name,
        ),
        platform.name,
        platform.id,
        platform.dynamicLeverage,
        emptyList(),
        BigDecimal(overview.balance),
        overview.equity,
        null,
        dateCreated.parseInstant(),
        AccountStatus.fromId(status.id.toInt().toString()),
        emptyList(),
        clientId,
        emptyList(),
    )
