/*
 * Holds the withdrawal details screen's navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads the keys one by one. It throws IllegalArgumentException when a required key is
 * absent or a required value is null, and UnsupportedOperationException when a type is neither
 * Parcelable nor Serializable. providerTarget, provider, walletFlow and bankDetails are required;
 * agent is optional and defaults to null.
 */
package app.payment.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import java.io.Serializable

/**
 * fromBundle reads the fields in a different order from this constructor but passes them by
 * position at the end, so the two must be kept in step if fields are added or reordered.
 */
data class WithdrawPaymentDetailsFragmentArgs(
    val providerTarget: PaymentProviderTarget,
    val provider: PaymentProvider,
    val walletFlow: Int,
    val bankDetails: BankDetails,
    val agent: PaymentAgent?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WithdrawPaymentDetailsFragmentArgs {
            // The class loader is set before any get call so that Parcelable values of these app
            // types can be read back; without it the bundle may fail to find their classes.
            bundle.classLoader = WithdrawPaymentDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("providerTarget")) {
                throw IllegalArgumentException("Required argument \"providerTarget\" is missing and does not have an android:defaultValue")
            }
            val providerTarget: PaymentProviderTarget?
            if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java) || Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                // The key was confirmed just above, so a null here means a null value was stored
                // explicitly, not that the key is missing.
                providerTarget = bundle.get("providerTarget") as PaymentProviderTarget?
                if (providerTarget == null) {
                    throw IllegalArgumentException("Argument \"providerTarget\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(PaymentProviderTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (!bundle.containsKey("provider")) {
                throw IllegalArgumentException("Required argument \"provider\" is missing and does not have an android:defaultValue")
            }
            val provider: PaymentProvider?
            if (Parcelable::class.java.isAssignableFrom(PaymentProvider::class.java) || Serializable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
                provider = bundle.get("provider") as PaymentProvider?
                if (provider == null) {
                    throw IllegalArgumentException("Argument \"provider\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(PaymentProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val agent: PaymentAgent?
            if (bundle.containsKey("agent")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentAgent::class.java) || Serializable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
                    agent = bundle.get("agent") as PaymentAgent?
                } else {
                    throw UnsupportedOperationException(PaymentAgent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                agent = null
            }
            if (!bundle.containsKey("walletFlow")) {
                throw IllegalArgumentException("Required argument \"walletFlow\" is missing and does not have an android:defaultValue")
            }
            // getInt falls back to 0 when the stored value is not an Int, so the containsKey check
            // above is the only guard on walletFlow.
            val walletFlow = bundle.getInt("walletFlow")
            if (!bundle.containsKey("bankDetails")) {
                throw IllegalArgumentException("Required argument \"bankDetails\" is missing and does not have an android:defaultValue")
            }
            val bankDetails: BankDetails?
            if (Parcelable::class.java.isAssignableFrom(BankDetails::class.java) || Serializable::class.java.isAssignableFrom(BankDetails::class.java)) {
                bankDetails = bundle.get("bankDetails") as BankDetails?
                if (bankDetails == null) {
                    throw IllegalArgumentException("Argument \"bankDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(BankDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Example: a bundle holding providerTarget, provider, walletFlow = 2 and bankDetails,
            // with no agent key, produces args with agent = null.
            return WithdrawPaymentDetailsFragmentArgs(providerTarget, provider, walletFlow, bankDetails, agent)
        }
    }
}
