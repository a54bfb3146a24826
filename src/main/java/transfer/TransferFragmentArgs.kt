/*
 * Navigation arguments for the transfer screen: a required source target and an integer wallet
 * flow. `fromBundle` rebuilds them from a `Bundle` and rejects a missing key or a null source with
 * `IllegalArgumentException`.
 */
package transfer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.transfer.TransferTargetItem
import java.io.Serializable

data class TransferFragmentArgs(
    val fromTarget: TransferTargetItem,
    val walletFlow: Int,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransferFragmentArgs {
            // The class loader is set before reading, so the bundle can unmarshal the app's
            // `TransferTargetItem` type.
            bundle.setClassLoader(TransferFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("fromTarget")) {
                throw IllegalArgumentException("Required argument \"fromTarget\" is missing and does not have an android:defaultValue")
            }
            val fromTarget: TransferTargetItem
            // The item type must be `Parcelable` or `Serializable` to be stored in a bundle;
            // otherwise `UnsupportedOperationException` is thrown even when the key is present.
            if (Parcelable::class.java.isAssignableFrom(TransferTargetItem::class.java) ||
                Serializable::class.java.isAssignableFrom(TransferTargetItem::class.java)
            ) {
                // A key that is present but holds null is rejected, because `fromTarget` is
                // non-null.
                fromTarget = bundle.get("fromTarget") as TransferTargetItem?
                    ?: throw IllegalArgumentException("Argument \"fromTarget\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(TransferTargetItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (!bundle.containsKey("walletFlow")) {
                throw IllegalArgumentException("Required argument \"walletFlow\" is missing and does not have an android:defaultValue")
            }
            // The presence check above matters, because `getInt` would return 0 for a missing key
            // instead of failing.
            val walletFlow = bundle.getInt("walletFlow")
            return TransferFragmentArgs(fromTarget, walletFlow)
        }
    }
}
