package trading.mapping

import com.bravenor.data.remote.entity.response.tradingaccount.TradingAccountInfoResponse
import trading.product.TradingAccountInfo
import trading.product.TradingPlatform
import trading.product.TradingProduct

/**
 * Converts each response row in order; a missing maxDemoAccountsAllowed becomes 0 and a missing
 * allowToOpenDemoAccount becomes false.
 */
fun List<TradingAccountInfoResponse>.mapTradingAccountInfos() = map { row ->
    TradingAccountInfo(
        platform = TradingPlatform.fromId(id = row.platform.id),
        product = row.product.let { TradingProduct(id = it.id, name = it.name) },
        activeAccountsCount = row.activeAccountsCount,
        maxAccountsAllowed = row.maxAccountsAllowed,
        allowToOpenAccount = row.allowToOpenAccount,
        maxDemoAccountsAllowed = row.maxDemoAccountsAllowed ?: 0,
        allowToOpenDemoAccount = row.allowToOpenDemoAccount ?: false
    )
}
