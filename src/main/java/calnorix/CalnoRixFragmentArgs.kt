/*
 * Rebuilds the screen's navigation argument from a Bundle: an optional IbScheme stored under the
 * key "ibScheme", which is null when the key is absent.
 */
package calnorix

import android.os.Bundle
import android.os.Parcelable
import com.bravenor.domain.model.ib.IbScheme
import androidx.navigation.NavArgs
import java.io.Serializable

internal data class CalnoRixFragmentArgs(val ibScheme: IbScheme? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalnoRixFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal the IbScheme value with
            // this module's classes.
            bundle.classLoader = CalnoRixFragmentArgs::class.java.classLoader
            val ibScheme =
                if (bundle.containsKey("ibScheme")) {
                    // A type that is neither Parcelable nor Serializable could not have been
                    // stored in a Bundle, so this case throws.
                    if (Parcelable::class.java.isAssignableFrom(IbScheme::class.java) ||
                        Serializable::class.java.isAssignableFrom(IbScheme::class.java)
                    ) {
                        bundle.get("ibScheme") as IbScheme?
                    } else {
                        throw UnsupportedOperationException(
                            IbScheme::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                } else {
                    null
                }
            return CalnoRixFragmentArgs(ibScheme = ibScheme)
        }
    }
}
