/*
 * Reads the transaction history screen's navigation arguments out of a Bundle. walletId,
 * walletFlow and clientId are required, and the read throws IllegalArgumentException when one is
 * missing or, for the two strings, stored as null. tradingAccountId is optional and becomes null
 * when absent.
 */
package app.history.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class TransactionHistoryFragmentArgs(
    val walletId: String,
    val walletFlow: Int,
    val clientId: String,
    val tradingAccountId: String?,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionHistoryFragmentArgs {
            // Sets the class loader before any get call so values stored in the bundle can be
            // unparcelled with this app's classes.
            bundle.classLoader = TransactionHistoryFragmentArgs::class.java.classLoader
            val walletId: String
            if (bundle.containsKey("walletId")) {
                walletId = bundle.getString("walletId") ?: throw IllegalArgumentException(
                    "Argument \"walletId\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"walletId\" is missing and does not have an android:defaultValue")
            }
            val walletFlow: Int
            if (bundle.containsKey("walletFlow")) {
                // Bundle.getInt gives 0 if the key holds a non-int value, so only absence is
                // rejected.
                walletFlow = bundle.getInt("walletFlow")
            } else {
                throw IllegalArgumentException("Required argument \"walletFlow\" is missing and does not have an android:defaultValue")
            }
            val clientId: String
            if (bundle.containsKey("clientId")) {
                clientId = bundle.getString("clientId") ?: throw IllegalArgumentException(
                    "Argument \"clientId\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle with walletId "w1", walletFlow 2 and clientId "c1" but no
            // tradingAccountId yields args ("w1", 2, "c1", null).
            val tradingAccountId: String?
            if (bundle.containsKey("tradingAccountId")) {
                tradingAccountId = bundle.getString("tradingAccountId")
            } else {
                tradingAccountId = null
            }
            return TransactionHistoryFragmentArgs(walletId, walletFlow, clientId, tradingAccountId)
        }
    }
}
