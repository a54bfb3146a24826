/*
 * Reads the phone-change screen's navigation arguments from a Bundle into a data class. The lead
 * user is required. Token and verificationId are optional and become empty strings when their keys
 * are absent.
 */
package app.phonechange

import android.os.Bundle
import android.os.Parcelable
import com.bravenor.domain.model.register.LeadRecordUser
import java.io.Serializable
import androidx.navigation.NavArgs

data class PhoneChangeFragmentArgs(
  val leadUser: LeadRecordUser,
  val token: String,
  val verificationId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PhoneChangeFragmentArgs {
      // Set first so the bundle can find LeadRecordUser's class when it reads the parcelled value.
      bundle.classLoader = PhoneChangeFragmentArgs::class.java.classLoader
      val __leadUser : LeadRecordUser?
      if (bundle.containsKey("leadUser")) {
        // A missing key, a null value, or a type that is neither Parcelable nor Serializable each
        // throws rather than yielding a null user.
        if (Parcelable::class.java.isAssignableFrom(LeadRecordUser::class.java) ||
            Serializable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
          __leadUser = bundle.get("leadUser") as LeadRecordUser?
        } else {
          throw UnsupportedOperationException(LeadRecordUser::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__leadUser == null) {
          throw IllegalArgumentException("Argument \"leadUser\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"leadUser\" is missing and does not have an android:defaultValue")
      }
      val __token : String
      // A key that is present with a null value throws, but an absent key gives an empty string;
      // verificationId follows the same rule.
      if (bundle.containsKey("token")) {
        __token = bundle.getString("token") ?: throw
            IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
      } else {
        __token = ""
      }
      val __verificationId : String
      if (bundle.containsKey("verificationId")) {
        __verificationId = bundle.getString("verificationId") ?: throw
            IllegalArgumentException("Argument \"verificationId\" is marked as non-null but was passed a null value.")
      } else {
        __verificationId = ""
      }
      return PhoneChangeFragmentArgs(__leadUser, __token, __verificationId)
    }
  }
}
