/*
 * Holds the four navigation arguments for the payment agent confirmation screen and rebuilds them
 * from a Bundle. fromBundle reads typeId, then providerTarget, provider and agent in that order.
 * It fails fast with IllegalArgumentException on the first missing key or null value. For each
 * object argument it also checks that the class is Parcelable or Serializable, and throws
 * UnsupportedOperationException otherwise.
 */
package app.payment.agentconfirm

import android.os.Bundle
import android.os.Parcelable
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import androidx.navigation.NavArgs
import java.io.Serializable

data class PaymentAgentConfirmationFragmentArgs(
    val typeId: Int,
    val providerTarget: PaymentProviderTarget,
    val provider: PaymentProvider,
    val agent: PaymentAgent
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PaymentAgentConfirmationFragmentArgs {
            // The class loader is set before any read so that the bundle can unparcel the app's
            // own model classes. Without it, get may fail to find those classes.
            bundle.classLoader = PaymentAgentConfirmationFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("typeId")) {
                throw IllegalArgumentException("Required argument \"typeId\" is missing and does not have an android:defaultValue")
            }
            // typeId is only checked for presence, so any int value is accepted.
            val i = bundle.getInt("typeId")
            if (!bundle.containsKey("providerTarget")) {
                throw IllegalArgumentException("Required argument \"providerTarget\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java) && !Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                throw UnsupportedOperationException(PaymentProviderTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast to a nullable type lets an explicit null pass through to the check below. A
            // value of another type throws ClassCastException here instead.
            val paymentProviderTarget = bundle.get("providerTarget") as PaymentProviderTarget?
            if (paymentProviderTarget == null) {
                throw IllegalArgumentException("Argument \"providerTarget\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("provider")) {
                throw IllegalArgumentException("Required argument \"provider\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(PaymentProvider::class.java) && !Serializable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
                throw UnsupportedOperationException(PaymentProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val paymentProvider = bundle.get("provider") as PaymentProvider?
            if (paymentProvider == null) {
                throw IllegalArgumentException("Argument \"provider\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("agent")) {
                throw IllegalArgumentException("Required argument \"agent\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(PaymentAgent::class.java) && !Serializable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
                throw UnsupportedOperationException(PaymentAgent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val paymentAgent = bundle.get("agent") as PaymentAgent?
            if (paymentAgent == null) {
                throw IllegalArgumentException("Argument \"agent\" is marked as non-null but was passed a null value.")
            }
            // Reaching this line means all four keys were present, and the three object arguments
            // held non-null values.
            return PaymentAgentConfirmationFragmentArgs(i, paymentProviderTarget, paymentProvider, paymentAgent)
        }
    }
}
