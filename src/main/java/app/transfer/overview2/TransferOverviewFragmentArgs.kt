/*
 * Rebuilds the transfer overview arguments from a navigation Bundle and throws as soon as a
 * required argument is missing, null or of an unsupported type.
 */
package app.transfer.overview2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.transfer.TransferTransactionItem
import java.io.Serializable

public data class TransferOverviewFragmentArgs(
  public val transferItem: TransferTransactionItem,
  public val walletFlow: Int,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TransferOverviewFragmentArgs {
      // The class loader is set first so the Bundle can create TransferTransactionItem instances
      // when it unpacks the item.
      bundle.classLoader = TransferOverviewFragmentArgs::class.java.classLoader
      val __transferItem : TransferTransactionItem?
      if (bundle.containsKey("transferItem")) {
        // The item can be read only if its class implements Parcelable or Serializable; otherwise
        // UnsupportedOperationException is thrown.
        if (Parcelable::class.java.isAssignableFrom(TransferTransactionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(TransferTransactionItem::class.java)) {
          __transferItem = bundle.get("transferItem") as TransferTransactionItem?
        } else {
          throw UnsupportedOperationException(TransferTransactionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__transferItem == null) {
          throw IllegalArgumentException("Argument \"transferItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transferItem\" is missing and does not have an android:defaultValue")
      }
      val __walletFlow : Int
      // containsKey is checked because getInt returns 0 for a missing key, which could not be told
      // apart from a real walletFlow of 0.
      if (bundle.containsKey("walletFlow")) {
        __walletFlow = bundle.getInt("walletFlow")
      } else {
        throw IllegalArgumentException("Required argument \"walletFlow\" is missing and does not have an android:defaultValue")
      }
      return TransferOverviewFragmentArgs(__transferItem, __walletFlow)
    }
  }
}
