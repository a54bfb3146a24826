package com.bravenor.domain.model.transfer

import com.bravenor.domain.model.wallet.Wallet

/**
 * Wraps the wallet as a transfer target, enabled, unchecked and not restricted; callers copy it
 * with other flags where needed.
 */
fun Wallet.toWalletItem(): TransferTargetItem.WalletItem =
    TransferTargetItem.WalletItem(this)
