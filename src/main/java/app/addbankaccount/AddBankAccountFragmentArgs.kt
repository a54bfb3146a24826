/*
 * Holds the navigation arguments of the add-bank-account form and rebuilds them from a Bundle.
 * Each key is optional: a missing key gives null, or 1 for walletFlow, which matches the
 * constructor defaults.
 */
package app.addbankaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import java.io.Serializable

data class AddBankAccountFragmentArgs(
    val providerTarget: PaymentProviderTarget? = null,
    val provider: PaymentProvider? = null,
    val agent: PaymentAgent? = null,
    val walletFlow: Int = 1,
    val bankDetails: BankDetails? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddBankAccountFragmentArgs {
            // Sets the bundle's class loader to the app's loader so that Parcelable values of app
            // classes can be restored when they are read.
            bundle.classLoader = AddBankAccountFragmentArgs::class.java.classLoader
            val providerTarget: PaymentProviderTarget? = if (bundle.containsKey("providerTarget")) {
                // This check is on the declared class, not on the stored value, so it gives the
                // same answer on every call. Java enums are always Serializable and pass it.
                if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java) || Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    // The cast is to a nullable type, so a key stored with a null value gives null
                    // rather than an exception; a value of another type throws ClassCastException.
                    bundle.get("providerTarget") as PaymentProviderTarget?
                } else {
                    // Reached only if the argument class can be neither parcelled nor serialized.
                    // The same guard repeats below for provider, agent and bankDetails.
                    throw UnsupportedOperationException(PaymentProviderTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            val provider: PaymentProvider? = if (bundle.containsKey("provider")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentProvider::class.java) || Serializable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
                    bundle.get("provider") as PaymentProvider?
                } else {
                    throw UnsupportedOperationException(PaymentProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            val agent: PaymentAgent? = if (bundle.containsKey("agent")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentAgent::class.java) || Serializable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
                    bundle.get("agent") as PaymentAgent?
                } else {
                    throw UnsupportedOperationException(PaymentAgent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            // An Int cannot be null, so walletFlow is read with getInt and needs no type check.
            val walletFlow: Int = if (bundle.containsKey("walletFlow")) {
                bundle.getInt("walletFlow")
            } else {
                1
            }
            val bankDetails: BankDetails? = if (bundle.containsKey("bankDetails")) {
                if (Parcelable::class.java.isAssignableFrom(BankDetails::class.java) || Serializable::class.java.isAssignableFrom(BankDetails::class.java)) {
                    bundle.get("bankDetails") as BankDetails?
                } else {
                    throw UnsupportedOperationException(BankDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            // Arguments are passed by position, so this order must match the constructor's
            // parameter order.
            return AddBankAccountFragmentArgs(providerTarget, provider, agent, walletFlow, bankDetails)
        }
    }
}
