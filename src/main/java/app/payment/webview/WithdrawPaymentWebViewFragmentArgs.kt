/*
 * Holds the arguments for the withdraw payment web view screen and rebuilds them from a navigation
 * Bundle. fromBundle checks each key in turn, leaving url and form null when they are absent. It
 * throws IllegalArgumentException when transaction, providerTarget or walletFlow is missing, or
 * when either object is stored as null. Unlike the deposit arguments, there is no
 * paymentProviderDescription.
 */
package app.payment.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.wallet.Transaction
import java.io.Serializable

data class WithdrawPaymentWebViewFragmentArgs(
    val transaction: Transaction,
    val providerTarget: PaymentProviderTarget,
    val walletFlow: Int,
    val url: String?,
    val form: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WithdrawPaymentWebViewFragmentArgs {
            // Must run before the first get, because the bundle relies on this loader to unparcel
            // the Transaction and PaymentProviderTarget values.
            bundle.classLoader = WithdrawPaymentWebViewFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
            } else {
                __url = null
            }
            val __form : String?
            if (bundle.containsKey("form")) {
                __form = bundle.getString("form")
            } else {
                __form = null
            }
            val __transaction : Transaction?
            if (bundle.containsKey("transaction")) {
                // This tests the declared class rather than the stored value. A Transaction type
                // that is neither Parcelable nor Serializable would make every bundle containing
                // the key throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) ||
                    Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                    // Storing an object of a different type under this key makes the cast throw
                    // ClassCastException.
                    __transaction = bundle.get("transaction") as Transaction?
                } else {
                    throw UnsupportedOperationException(Transaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null value under a present key is treated as an error, exactly like a missing
                // key, so the non-null property is never given null.
                if (__transaction == null) {
                    throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
            val __providerTarget : PaymentProviderTarget?
            if (bundle.containsKey("providerTarget")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    __providerTarget = bundle.get("providerTarget") as PaymentProviderTarget?
                } else {
                    throw UnsupportedOperationException(PaymentProviderTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__providerTarget == null) {
                    throw IllegalArgumentException("Argument \"providerTarget\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"providerTarget\" is missing and does not have an android:defaultValue")
            }
            val __walletFlow : Int
            // Without this check, getInt would yield 0 for a missing key; here absence throws
            // instead.
            if (bundle.containsKey("walletFlow")) {
                __walletFlow = bundle.getInt("walletFlow")
            } else {
                throw IllegalArgumentException("Required argument \"walletFlow\" is missing and does not have an android:defaultValue")
            }
            // The required values are passed first and the optional url and form last, matching
            // the constructor's parameter order rather than the order they were read.
            return WithdrawPaymentWebViewFragmentArgs(__transaction, __providerTarget, __walletFlow,
                    __url, __form)
        }
    }
}
