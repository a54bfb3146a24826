package tradingaccount.usecase

import app.account.state.SingleStateHolder
import com.bravenor.data.remote.entity.response.tradingaccount.TradingAccountResponse

/**
 * Wraps one SingleStateHolder so it can be passed around as a single value.
 */
class TradingAccountContainerHolder(
    val tradingAccountContainer: SingleStateHolder,
) {
    /**
     * The cached trading account with id [uid], or null when the container holds none.
     */
    operator fun invoke(uid: String): TradingAccountResponse? =
        tradingAccountContainer.state.value.filterIsInstance<TradingAccountResponse>().find { it.id == uid }
}
