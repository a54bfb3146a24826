/*
 * Rebuilds the success screen's one required argument, the transfer transaction item, from a
 * navigation bundle. It throws instead of returning a partial object when the item is missing or
 * null.
 */
package pa.transfer.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.pa.PaTransferTransactionItem
import java.io.Serializable

data class PaPaymentSuccessFragmentArgs(
    val paTransferTransactionItem: PaTransferTransactionItem
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaPaymentSuccessFragmentArgs {
            // Set before any read so the bundle can find the item's class when it unpacks
            // parcelled data.
            bundle.classLoader = PaPaymentSuccessFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("paTransferTransactionItem"))
                throw IllegalArgumentException("Required argument \"paTransferTransactionItem\" is missing and does not have an android:defaultValue")
            // This tests the item's declared class, not the stored value, so an unsupported type
            // fails for every bundle.
            if (!Parcelable::class.java.isAssignableFrom(PaTransferTransactionItem::class.java) &&
                !Serializable::class.java.isAssignableFrom(PaTransferTransactionItem::class.java)
            ) throw UnsupportedOperationException("${PaTransferTransactionItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")

            // A key that holds null passes the containsKey check and is rejected here.
            return PaPaymentSuccessFragmentArgs(
                bundle["paTransferTransactionItem"] as PaTransferTransactionItem? ?: throw IllegalArgumentException(
                    "Argument \"paTransferTransactionItem\" is marked as non-null but was passed a null value."
                )
            )
        }
    }
}
