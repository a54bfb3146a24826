package wallet

import android.content.SharedPreferences
import app.wallet.PaymentMethodType

/**
 * Stores the last viewed wallet position per flow, under the keys WalletPositionStore reads.
 */
class SetLastViewedWalletPositionUseCase(
    private val preferences: SharedPreferences
) {
    fun setLastViewedPosition(walletFlow: PaymentMethodType, position: Int) {
        val key = when (walletFlow) {
            PaymentMethodType.WALLET -> "lastViewedWalletPosition"
            PaymentMethodType.IB_WALLET -> "lastViewedBeldeVanPosition"
            else -> return
        }
        preferences.edit().putInt(key, position).apply()
    }
}
