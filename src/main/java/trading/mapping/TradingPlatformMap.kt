/*
 * Maps platform responses in order, dropping any whose id resolves to UNSUPPORTED.
 */
package trading.mapping

import com.bravenor.data.remote.entity.response.tradingaccount.TradingPlatformResponse
import trading.product.TradingPlatform

fun List<TradingPlatformResponse>.mapTradingPlatforms() = map { row ->
    TradingPlatform.fromId(row.id)
}.filter { it != TradingPlatform.UNSUPPORTED }
