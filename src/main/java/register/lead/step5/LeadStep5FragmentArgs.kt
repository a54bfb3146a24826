/*
 * Holds the step-5 navigation argument and rebuilds it from a Bundle. fromBundle requires a "user"
 * entry that is not null. If the key is missing, or its value is null, it throws
 * IllegalArgumentException.
 */
package register.lead.step5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.register.InProgressUser
import java.io.Serializable

data class LeadStep5FragmentArgs(
  val user: InProgressUser
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LeadStep5FragmentArgs {
      // Sets the bundle's class loader so that InProgressUser can be read back from the bundle.
      bundle.classLoader = LeadStep5FragmentArgs::class.java.classLoader
      val __user : InProgressUser?
      if (bundle.containsKey("user")) {
        // InProgressUser must be Parcelable or Serializable. Otherwise an
        // UnsupportedOperationException is thrown before the value is read.
        if (Parcelable::class.java.isAssignableFrom(InProgressUser::class.java) ||
            Serializable::class.java.isAssignableFrom(InProgressUser::class.java)) {
          __user = bundle.get("user") as InProgressUser?
        } else {
          throw UnsupportedOperationException(InProgressUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__user == null) {
          throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      return LeadStep5FragmentArgs(__user)
    }
  }
}
