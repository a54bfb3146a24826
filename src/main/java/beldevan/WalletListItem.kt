/*
 * A wallet list row is either one wallet with its reward amounts or a divider object.
 */
package beldevan

import com.bravenor.domain.model.wallet.Wallet
import java.math.BigDecimal

sealed class WalletListItem {

    object Divider : WalletListItem()

    data class WalletData(
        val wallet: Wallet,
        val allTimeReward: BigDecimal,
        val incomingReserved: BigDecimal
    ) : WalletListItem()
}
