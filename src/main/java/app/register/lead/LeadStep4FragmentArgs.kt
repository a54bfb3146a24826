/*
 * Holds the navigation arguments of the lead step 4 screen and rebuilds them from a Bundle.
 * fromBundle reads each key independently: a missing key falls back to the constructor default,
 * which is null for both users and an empty string for the token. A key that is present is
 * type-checked before it is cast.
 */
package app.register.lead

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.register.InProgressUser
import com.bravenor.domain.model.register.LeadRecordUser
import java.io.Serializable

public data class LeadStep4FragmentArgs(
  public val leadUser: LeadRecordUser? = null,
  public val inProgressUser: InProgressUser? = null,
  public val token: String = "",
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LeadStep4FragmentArgs {
      // Bundle needs the app's class loader to unparcel app classes such as the user models, so it
      // is set before any get call.
      bundle.setClassLoader(LeadStep4FragmentArgs::class.java.classLoader)
      val __leadUser : LeadRecordUser?
      if (bundle.containsKey("leadUser")) {
        // The check tests the declared class, not the stored value, so for a given model class it
        // either always passes or always throws.
        if (Parcelable::class.java.isAssignableFrom(LeadRecordUser::class.java) ||
            Serializable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
          // A stored null yields a null user, while a stored value of another type makes the cast
          // throw ClassCastException.
          __leadUser = bundle.get("leadUser") as LeadRecordUser?
        } else {
          throw UnsupportedOperationException(LeadRecordUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __leadUser = null
      }
      val __inProgressUser : InProgressUser?
      if (bundle.containsKey("inProgressUser")) {
        if (Parcelable::class.java.isAssignableFrom(InProgressUser::class.java) ||
            Serializable::class.java.isAssignableFrom(InProgressUser::class.java)) {
          __inProgressUser = bundle.get("inProgressUser") as InProgressUser?
        } else {
          throw UnsupportedOperationException(InProgressUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __inProgressUser = null
      }
      val __token : String?
      if (bundle.containsKey("token")) {
        __token = bundle.getString("token")
        // Unlike a missing key, which gives an empty token, a present key whose value reads back
        // as null is rejected.
        if (__token == null) {
          throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
        }
      } else {
        __token = ""
      }
      // __token is smart-cast to non-null here, because every path either assigns a non-null value
      // or throws.
      return LeadStep4FragmentArgs(__leadUser, __inProgressUser, __token)
    }
  }
}
