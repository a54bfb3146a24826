/*
 * Helpers that narrow a wallet list by walletType value, by restriction or by id. Each filter
 * returns a new ArrayList and leaves the receiver unchanged.
 */
package payment

import com.bravenor.domain.model.Restriction
import com.bravenor.domain.model.wallet.Wallet

fun List<Wallet>.filterWalletsByTypeOne(): ArrayList<Wallet> {
    return filter { it.walletType == 1 }.toCollection(arrayListOf())
}

fun List<Wallet>.filterWalletsByTypeTen(): ArrayList<Wallet> {
    return filter { it.walletType == 10 }.toCollection(arrayListOf())
}

/**
 * Keeps only the wallets whose restrictions do not contain the given restriction.
 */
fun List<Wallet>.filterNotRestricted(restriction: Restriction): ArrayList<Wallet> {
    return filter { !it.isRestricted(restriction) }.toCollection(arrayListOf())
}

/**
 * A null id can match only a wallet whose id is also null. Otherwise the result is null.
 */
fun List<Wallet>.findById(id: String?): Wallet? {
    return find { it.id == id }
}

fun Wallet.isRestricted(restriction: Restriction): Boolean {
    return restrictions.contains(restriction)
}
