/*
 * Reads the screen's navigation arguments from a Bundle, a direction id as an Int and an array of
 * selectable items, and throws IllegalArgumentException when either key is absent or the items are
 * null.
 */
package transfer.target

import android.os.Bundle
import androidx.navigation.NavArgs
import com.bravenor.domain.model.transfer.TransferTargetItem

data class TransferTargetFragmentArgs(
    val target: Int,
    val items: Array<out TransferTargetItem>,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TransferTargetFragmentArgs {
            // Setting the class loader lets the parcelable items be rebuilt with this app's
            // classes.
            bundle.classLoader = TransferTargetFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("target")) {
                throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
            }
            val target: Int = bundle.getInt("target")
            if (!bundle.containsKey("items")) {
                throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
            }

            // Each element is cast to TransferTargetItem, so an element of any other type throws
            // ClassCastException.
            val items = bundle.getParcelableArray("items")?.map { it as TransferTargetItem }?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
            return TransferTargetFragmentArgs(target, items)
        }
    }
}
