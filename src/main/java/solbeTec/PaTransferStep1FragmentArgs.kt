/*
 * Holds the one required wallet argument of the step-one fragment and rebuilds it from a Bundle.
 * fromBundle throws instead of returning if the key is missing, if Wallet cannot be stored in a
 * Bundle, or if the stored value is null.
 */
package solbeTec

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.bravenor.domain.model.wallet.Wallet

import java.io.Serializable

public data class PaTransferStep1FragmentArgs(
  public val wallet: Wallet,
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaTransferStep1FragmentArgs {
      // The class loader is set first so that the bundle can unmarshal Wallet from the app's own
      // classes.
      bundle.setClassLoader(PaTransferStep1FragmentArgs::class.java.classLoader)
      val __wallet : Wallet?
      if (bundle.containsKey("wallet")) {
        if (Parcelable::class.java.isAssignableFrom(Wallet::class.java) ||
            Serializable::class.java.isAssignableFrom(Wallet::class.java)) {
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
      return PaTransferStep1FragmentArgs(__wallet)
    }
  }
}
