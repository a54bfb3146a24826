/*
 * Holds the login screen's navigation arguments and rebuilds them from a Bundle. Each key is
 * checked with containsKey, and a missing key takes the default that the constructor also
 * declares. Only email is stricter: if the key is present with a null value, fromBundle throws
 * instead of using the default.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The default values here match the fallbacks in fromBundle, so an empty Bundle gives the same
 * result as LoginFragmentArgs().
 */
public data class LoginFragmentArgs(
  public val email: String = "",
  public val error: Exception? = null,
  public val isTokenRefreshFailed: Boolean = false,
  public val isReferral: Boolean = false,
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      // The class loader is set before any value is read, so serialized values such as the
      // Exception can be unmarshalled with the app's classes.
      bundle.classLoader = LoginFragmentArgs::class.java.classLoader
      val __email : String
      if (bundle.containsKey("email")) {
        // A missing key gives "". A key that is present but holds null throws
        // IllegalArgumentException.
        __email = bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
      } else {
        __email = ""
      }
      val __error : Exception?
      if (bundle.containsKey("error")) {
        if (Parcelable::class.java.isAssignableFrom(Exception::class.java) ||
            Serializable::class.java.isAssignableFrom(Exception::class.java)) {
          // A stored null gives null. A stored value that is not an Exception makes the cast throw
          // ClassCastException.
          __error = bundle.get("error") as Exception?
        } else {
          throw UnsupportedOperationException(Exception::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __error = null
      }
      val __isTokenRefreshFailed : Boolean
      if (bundle.containsKey("isTokenRefreshFailed")) {
        __isTokenRefreshFailed = bundle.getBoolean("isTokenRefreshFailed")
      } else {
        __isTokenRefreshFailed = false
      }
      val __isReferral : Boolean
      if (bundle.containsKey("isReferral")) {
        __isReferral = bundle.getBoolean("isReferral")
      } else {
        __isReferral = false
      }
      // The arguments are passed in the order they are declared in the constructor.
      return LoginFragmentArgs(__email, __error, __isTokenRefreshFailed, __isReferral)
    }
  }
}
