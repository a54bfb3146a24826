package tradingaccount.usecase

import app.account.state.SingleStateHolder

/**
 * Wraps one SingleStateHolder so it can be passed around as a single value.
 */
class TradingAccountContainerHolder(
    val tradingAccountContainer: SingleStateHolder,
)
