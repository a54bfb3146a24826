package trading.mapping

import com.bravenor.data.remote.entity.response.tradingaccount.TradingAccountInfoResponse
import trading.product.TradingAccountInfo
import trading.product.TradingPlatform
import trading.product.TradingProduct

/**
 * Converts each response row in order; a missing allowDemo becomes 0 and a missing maxDemoPerGroup
 * becomes false.
 */
fun List<TradingAccountInfoResponse>.mapTradingAccountInfos() = map { row ->
    TradingAccountInfo(
        tradingPlatform = TradingPlatform.fromId(id = row.tradingAccountType.id),
        tradingProduct = row.tradingProduct.let { TradingProduct(id = it.id, name = it.name) },
        allowReal = row.allowReal,
        canCopy = row.canCopy,
        canRegister = row.canRegister,
        allowDemo = row.allowDemo ?: 0,
        maxDemoPerGroup = row.maxDemoPerGroup ?: false
    )
}
