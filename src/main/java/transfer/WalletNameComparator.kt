/*
 * Orders wallets by name with `compareValues`.
 */
package transfer

import com.bravenor.domain.model.wallet.Wallet

class WalletNameComparator : Comparator<Wallet> {
    override fun compare(o1: Wallet, o2: Wallet): Int {
        return compareValues(o1.name, o2.name)
    }
}
