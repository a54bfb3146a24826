/*
 * Holds the deposit payment details screen's navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads each key in turn and requires providerTarget, provider and walletFlow. When
 * their keys are absent, agent falls back to null and navigateToAccounts to false. A missing
 * required key, or a null value for either required object, raises IllegalArgumentException.
 */
package app.payment.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import java.io.Serializable

/**
 * fromBundle passes values by position in this order, with walletFlow before agent, so any
 * reordering here must be matched there.
 */
public data class DepositPaymentDetailsFragmentArgs(
  public val providerTarget: PaymentProviderTarget,
  public val provider: PaymentProvider,
  public val walletFlow: Int,
  public val agent: PaymentAgent? = null,
  public val navigateToAccounts: Boolean = false,
) : NavArgs {
  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): DepositPaymentDetailsFragmentArgs {
      // Setting the class loader first lets the Bundle unparcel the app's own Parcelable types
      // when values are read.
      bundle.classLoader = DepositPaymentDetailsFragmentArgs::class.java.classLoader
      val __providerTarget : PaymentProviderTarget?
      if (bundle.containsKey("providerTarget")) {
        // The check uses the declared class, not the stored value; a type that is neither
        // Parcelable nor Serializable throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
          // Casting to a nullable type lets a stored null through to the explicit check below,
          // while a value of another type fails with ClassCastException.
          __providerTarget = bundle.get("providerTarget") as PaymentProviderTarget?
        } else {
          throw UnsupportedOperationException(PaymentProviderTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__providerTarget == null) {
          throw IllegalArgumentException("Argument \"providerTarget\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"providerTarget\" is missing and does not have an android:defaultValue")
      }
      val __provider : PaymentProvider?
      if (bundle.containsKey("provider")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentProvider::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
          __provider = bundle.get("provider") as PaymentProvider?
        } else {
          throw UnsupportedOperationException(PaymentProvider::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__provider == null) {
          throw IllegalArgumentException("Argument \"provider\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"provider\" is missing and does not have an android:defaultValue")
      }
      val __agent : PaymentAgent?
      if (bundle.containsKey("agent")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentAgent::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
          __agent = bundle.get("agent") as PaymentAgent?
        } else {
          throw UnsupportedOperationException(PaymentAgent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Agent is optional: an absent key gives null, and a present key holding null also stays
        // null.
        __agent = null
      }
      val __walletFlow : Int
      if (bundle.containsKey("walletFlow")) {
        // getInt is reached only after the key is confirmed present, because Bundle.getInt returns
        // 0 for a missing key.
        __walletFlow = bundle.getInt("walletFlow")
      } else {
        throw IllegalArgumentException("Required argument \"walletFlow\" is missing and does not have an android:defaultValue")
      }
      val __navigateToAccounts : Boolean
      if (bundle.containsKey("navigateToAccounts")) {
        __navigateToAccounts = bundle.getBoolean("navigateToAccounts")
      } else {
        // This matches the constructor default of false.
        __navigateToAccounts = false
      }
      return DepositPaymentDetailsFragmentArgs(__providerTarget, __provider, __walletFlow, __agent,
          __navigateToAccounts)
    }
  }
}
