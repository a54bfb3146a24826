/*
 * Reads the stored last viewed position for a payment method type from SharedPreferences.
 */
package wallet

import android.content.SharedPreferences
import app.wallet.PaymentMethodType

internal class WalletPositionStore(
    private val preferences: SharedPreferences
) {
    fun getLastViewedPosition(walletFlow: PaymentMethodType): Int {
        val key = when (walletFlow) {
            PaymentMethodType.WALLET -> "lastViewedWalletPosition"
            PaymentMethodType.IB_WALLET -> "lastViewedBeldeVanPosition"
            else -> return 0
        }
        return preferences.getInt(key, 0)
    }
}
