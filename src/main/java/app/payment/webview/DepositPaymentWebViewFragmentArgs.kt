/*
 * Holds the arguments for the deposit payment web view screen and rebuilds them from a navigation
 * Bundle. fromBundle reads each key in turn. url, form and paymentProviderDescription are optional
 * and become null when absent. transaction, providerTarget and walletFlow are required: a missing
 * key, or a null value for either object, makes it throw IllegalArgumentException. The bundle's
 * class loader is set before any read.
 */
package app.payment.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.wallet.Transaction
import java.io.Serializable

data class DepositPaymentWebViewFragmentArgs(
    val transaction: Transaction,
    val providerTarget: PaymentProviderTarget,
    val walletFlow: Int,
    val url: String?,
    val form: String?,
    val paymentProviderDescription: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepositPaymentWebViewFragmentArgs {
            // Must come before the first get, because the bundle uses this loader when it
            // unparcels custom types such as Transaction and PaymentProviderTarget.
            bundle.classLoader = DepositPaymentWebViewFragmentArgs::class.java.classLoader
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
                // The check is made on the class, not on the stored value. If Transaction were
                // neither Parcelable nor Serializable, any bundle holding this key would throw
                // UnsupportedOperationException before the null check is reached.
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) ||
                    Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                    // A value of some other type stored under this key fails here with a
                    // ClassCastException rather than an IllegalArgumentException.
                    __transaction = bundle.get("transaction") as Transaction?
                } else {
                    throw UnsupportedOperationException(Transaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected just like a missing key,
                // which keeps the transaction property non-null.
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
            // getInt would silently return 0 for a missing key, so this explicit check turns
            // absence into an error instead of a walletFlow of 0.
            if (bundle.containsKey("walletFlow")) {
                __walletFlow = bundle.getInt("walletFlow")
            } else {
                throw IllegalArgumentException("Required argument \"walletFlow\" is missing and does not have an android:defaultValue")
            }
            val __paymentProviderDescription : String?
            if (bundle.containsKey("paymentProviderDescription")) {
                __paymentProviderDescription = bundle.getString("paymentProviderDescription")
            } else {
                __paymentProviderDescription = null
            }
            // The read order differs from the constructor order: the three required values come
            // first, then url, form and paymentProviderDescription.
            return DepositPaymentWebViewFragmentArgs(__transaction,
                    __providerTarget, __walletFlow, __url, __form, __paymentProviderDescription)
        }
    }
}
