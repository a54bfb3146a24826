/*
 * Rebuilds the four required navigation arguments for step two from a Bundle. fromBundle reads the
 * keys in a fixed order: wallet, clientName, clientWalletName, clientWalletId. It throws on the
 * first key that is absent or mapped to null, so a bundle never yields a partly filled instance.
 */
package aldetia.step2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.wallet.Wallet
import java.io.Serializable

data class PaTransferStep2FragmentArgs(
    val wallet: Wallet,
    val clientName: String,
    val clientWalletName: String,
    val clientWalletId: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaTransferStep2FragmentArgs {
            // Setting the class loader first lets a parcelled Wallet be unmarshalled with this
            // class's loader when the bundle is read.
            bundle.classLoader = PaTransferStep2FragmentArgs::class.java.classLoader
            val __wallet : Wallet?
            if (bundle.containsKey("wallet")) {
                // The check is on the Wallet type, not on the stored value, so its outcome is the
                // same whatever the bundle holds.
                if (Parcelable::class.java.isAssignableFrom(Wallet::class.java) ||
                        Serializable::class.java.isAssignableFrom(Wallet::class.java)) {
                    // The cast to Wallet? throws ClassCastException if the key holds a value of
                    // some other type.
                    __wallet = bundle.get("wallet") as Wallet?
                } else {
                    throw UnsupportedOperationException(Wallet::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__wallet == null) {
                    throw IllegalArgumentException("Argument \"wallet\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"wallet\" is missing and does not have an android:defaultValue")
            }
            val __clientName : String?
            if (bundle.containsKey("clientName")) {
                __clientName = bundle.getString("clientName")
                // A key that is present but holds null, such as putString("clientName", null),
                // gives the non-null message; a key that is absent gives the missing message
                // instead.
                if (__clientName == null) {
                    throw IllegalArgumentException("Argument \"clientName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clientName\" is missing and does not have an android:defaultValue")
            }
            val __clientWalletName : String?
            if (bundle.containsKey("clientWalletName")) {
                __clientWalletName = bundle.getString("clientWalletName")
                if (__clientWalletName == null) {
                    throw IllegalArgumentException("Argument \"clientWalletName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clientWalletName\" is missing and does not have an android:defaultValue")
            }
            val __clientWalletId : String?
            if (bundle.containsKey("clientWalletId")) {
                __clientWalletId = bundle.getString("clientWalletId")
                if (__clientWalletId == null) {
                    throw IllegalArgumentException("Argument \"clientWalletId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clientWalletId\" is missing and does not have an android:defaultValue")
            }
            // Every local is non-null here, since each branch above either assigned it or threw.
            return PaTransferStep2FragmentArgs(__wallet, __clientName, __clientWalletName, __clientWalletId)
        }
    }
}
