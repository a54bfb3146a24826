/*
 * Holds the navigation argument for the lead step 2 screen and rebuilds it from a Bundle.
 * fromBundle requires a non-null user entry and throws straight away when that entry is missing,
 * null, or of a type that a bundle cannot store.
 */
package lead

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.register.InProgressLeadRecord
import java.io.Serializable

data class LeadStep2FragmentArgs(
  val user: InProgressLeadRecord,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LeadStep2FragmentArgs {
      // The class loader is set first so the bundle can unmarshal InProgressLeadRecord when the
      // entry is read.
      bundle.classLoader = LeadStep2FragmentArgs::class.java.classLoader
      val __user : InProgressLeadRecord?
      if (bundle.containsKey("user")) {
        if (Parcelable::class.java.isAssignableFrom(InProgressLeadRecord::class.java) ||
            Serializable::class.java.isAssignableFrom(InProgressLeadRecord::class.java)) {
          __user = bundle.get("user") as InProgressLeadRecord?
        } else {
          throw UnsupportedOperationException(InProgressLeadRecord::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__user == null) {
          throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      return LeadStep2FragmentArgs(__user)
    }
  }
}
