package payment

import com.bravenor.domain.model.wallet.Wallet

/**
 * The wallets in the order the wallet screen shows them: by name.
 */
fun sortWallets(wallets: List<Wallet>): List<Wallet> = wallets.sortedBy { it.name }
