/*
 * Rebuilds navigation arguments, a provider target and a wallet flow integer, from a Bundle. It
 * throws instead of returning partial arguments.
 */
package deposit.provider

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import java.io.Serializable

data class WithdrawPaymentProviderFragmentArgs(
    val providerTarget: PaymentProviderTarget,
    val walletFlow: Int,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WithdrawPaymentProviderFragmentArgs {
            // The bundle's class loader is set so that the app's Parcelable or Serializable target
            // class can be resolved when the value is read.
            bundle.classLoader = WithdrawPaymentProviderFragmentArgs::class.java
                .classLoader
            val __providerTarget: PaymentProviderTarget?
            if (bundle.containsKey("providerTarget")) {
                // This type check guards the cast below. A target type that is neither Parcelable
                // nor Serializable makes the call throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)
                    || Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)
                ) {
                    __providerTarget = bundle.get("providerTarget") as PaymentProviderTarget?
                } else {
                    throw UnsupportedOperationException(
                        PaymentProviderTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // which is handled by the else branch.
                if (__providerTarget == null) {
                    throw IllegalArgumentException("Argument \"providerTarget\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"providerTarget\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("walletFlow")) {
                // The value is read only after containsKey succeeds, because Bundle.getInt returns
                // 0 for a missing key and would hide the absence.
                val walletFlow: Int = bundle.getInt("walletFlow")
                return WithdrawPaymentProviderFragmentArgs(__providerTarget, walletFlow)
            } else {
                throw IllegalArgumentException("Required argument \"walletFlow\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
