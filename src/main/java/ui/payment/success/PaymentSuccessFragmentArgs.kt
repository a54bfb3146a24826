/*
 * Rebuilds the payment-success screen's navigation arguments from a Bundle. fromBundle requires
 * "transaction" and "walletFlow" and throws IllegalArgumentException when either is absent. It
 * treats "paymentProviderDescription" as optional and yields null when that key is absent.
 */
package ui.payment.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.wallet.Transaction
import java.io.Serializable

data class PaymentSuccessFragmentArgs(
    val transaction: Transaction,
    val walletFlow: Int,
    val paymentProviderDescription: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentSuccessFragmentArgs {
            // The class loader has to be set before any value is read; otherwise the Parcelable
            // Transaction inside the bundle could not be unmarshalled.
            bundle.classLoader = PaymentSuccessFragmentArgs::class.java.classLoader
            val __transaction : Transaction?
            if (bundle.containsKey("transaction")) {
                // The runtime check rejects a Transaction type that the Bundle cannot carry,
                // before any cast is attempted.
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) ||
                        Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                    __transaction = bundle.get("transaction") as Transaction?
                } else {
                    throw UnsupportedOperationException(Transaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails the same way a missing key would.
                if (__transaction == null) {
                    throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
            val __walletFlow : Int
            if (bundle.containsKey("walletFlow")) {
                // getInt is read only after containsKey, because getInt returns 0 for a missing
                // key and that would hide the error.
                __walletFlow = bundle.getInt("walletFlow")
            } else {
                throw IllegalArgumentException("Required argument \"walletFlow\" is missing and does not have an android:defaultValue")
            }

            val __paymentProviderDescription : String?
            if (bundle.containsKey("paymentProviderDescription")) {
                __paymentProviderDescription = bundle.getString("paymentProviderDescription")
            } else {
                // An absent key and a key stored with a null value both give null.
                __paymentProviderDescription = null
            }
            return PaymentSuccessFragmentArgs(__transaction, __walletFlow,
                    __paymentProviderDescription)
        }
    }
}
