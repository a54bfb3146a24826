package com.bravenor.domain.model.transfer

import trading.product.TradingAccount

/**
 * Wraps the account as a transfer target, enabled, unchecked and not restricted; callers copy it
 * with other flags where needed.
 */
fun TradingAccount.toTradingAccountItem(): TransferTargetItem.TradingAccountItem =
    TransferTargetItem.TradingAccountItem(this)
