/*
 * Holds the arguments for the payment-provider deposit screen and rebuilds them from a Bundle.
 * providerTarget and walletFlow are required, and fromBundle throws IllegalArgumentException when
 * either is missing. navigateToAccounts is optional and falls back to false, the same default the
 * constructor uses. equals, hashCode and toString all cover the same three fields.
 */
package deposit.provider

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import java.io.Serializable

class DepositPaymentProviderFragmentArgs(
    val providerTarget: PaymentProviderTarget,
    val walletFlow: Int,
    val navigateToAccounts: Boolean = false
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DepositPaymentProviderFragmentArgs

        if (providerTarget != other.providerTarget) return false
        if (walletFlow != other.walletFlow) return false
        if (navigateToAccounts != other.navigateToAccounts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = providerTarget.hashCode()
        // walletFlow is already an Int, so its value is added directly as its own hash.
        result = 31 * result + walletFlow
        result = 31 * result + navigateToAccounts.hashCode()
        return result
    }

    override fun toString(): String {
        return "DepositPaymentProviderFragmentArgs(providerTarget=$providerTarget, walletFlow=$walletFlow, navigateToAccounts=$navigateToAccounts)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepositPaymentProviderFragmentArgs {
            bundle.setClassLoader(DepositPaymentProviderFragmentArgs::class.java.classLoader)
            val __providerTarget : PaymentProviderTarget?
            if (bundle.containsKey("providerTarget")) {
                // This test checks the PaymentProviderTarget class, not the stored value. If that
                // type is neither Parcelable nor Serializable, every call that finds the key
                // throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    // The untyped value is cast to a nullable type so that a stored null reaches
                    // the explicit null check below. A value of any other type fails the cast with
                    // ClassCastException.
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
            if (bundle.containsKey("walletFlow")) {
                // Bundle.getInt returns 0 when the value stored under the key is not an int, so a
                // key holding the wrong type still yields 0 rather than an error.
                __walletFlow = bundle.getInt("walletFlow")
            } else {
                throw IllegalArgumentException("Required argument \"walletFlow\" is missing and does not have an android:defaultValue")
            }
            val __navigateToAccounts : Boolean
            // Unlike the two required arguments, a missing key here is not an error and falls back
            // to false.
            if (bundle.containsKey("navigateToAccounts")) {
                __navigateToAccounts = bundle.getBoolean("navigateToAccounts")
            } else {
                __navigateToAccounts = false
            }
            return DepositPaymentProviderFragmentArgs(__providerTarget, __walletFlow, __navigateToAccounts)
        }
    }
}
