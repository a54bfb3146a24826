/*
 * Holds the three navigation arguments of the confirmation screen and rebuilds them from a Bundle.
 * fromBundle reads each key in turn and throws IllegalArgumentException when a key is absent or a
 * non-null argument holds null, so a Bundle lacking any one of them never yields an instance.
 * equals, hashCode and toString cover the same three fields, so two instances built from equal
 * values compare equal and hash alike.
 */
package settings.twofactorauth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthMethod
import java.io.Serializable

public class TwoFactorAuthSettingsConfirmationFragmentArgs(
  public val isActivating: Boolean,
  public val authMedium: String,
  public val methodType: TwoFactorAuthMethod
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TwoFactorAuthSettingsConfirmationFragmentArgs) return false
    if (this.isActivating != other.isActivating) return false
    if (this.authMedium != other.authMedium) return false
    if (this.methodType != other.methodType) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = isActivating.hashCode()
    // Each step multiplies the running result by 31 and adds the next field's hash, so the field
    // order changes the value.
    result = 31 * result + authMedium.hashCode()
    result = 31 * result + methodType.hashCode()
    return result
  }

  public override fun toString(): String =
      "TwoFactorAuthSettingsConfirmationFragmentArgs(isActivating=$isActivating, authMedium=$authMedium, methodType=$methodType)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TwoFactorAuthSettingsConfirmationFragmentArgs {
      // The class loader is set before any read so the Bundle can unmarshal custom Parcelable or
      // Serializable values such as methodType.
      bundle.setClassLoader(TwoFactorAuthSettingsConfirmationFragmentArgs::class.java.getClassLoader())
      val __isActivating : Boolean
      // The containsKey check is needed because getBoolean returns false for a missing key, which
      // would be indistinguishable from a real false argument.
      if (bundle.containsKey("isActivating")) {
        __isActivating = bundle.getBoolean("isActivating")
      }
      else {
        throw IllegalArgumentException("Required argument \"isActivating\" is missing and does not have an android:defaultValue")
      }
      val __authMedium : String?
      if (bundle.containsKey("authMedium")) {
        __authMedium = bundle.getString("authMedium")
        if (__authMedium == null) {
          throw IllegalArgumentException("Argument \"authMedium\" is marked as non-null but was passed a null value.")
        }
      }
      else {
        throw IllegalArgumentException("Required argument \"authMedium\" is missing and does not have an android:defaultValue")
      }
      val __methodType : TwoFactorAuthMethod?
      if (bundle.containsKey("methodType")) {
        if (Parcelable::class.java.isAssignableFrom(TwoFactorAuthMethod::class.java) ||
            Serializable::class.java.isAssignableFrom(TwoFactorAuthMethod::class.java)) {
          // The untyped get followed by a cast lets a null through to the explicit check below,
          // while a value of another type under this key fails with ClassCastException rather than
          // IllegalArgumentException.
          __methodType = bundle.get("methodType") as TwoFactorAuthMethod?
        }
        else {
          throw UnsupportedOperationException(TwoFactorAuthMethod::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__methodType == null) {
          throw IllegalArgumentException("Argument \"methodType\" is marked as non-null but was passed a null value.")
        }
      }
      else {
        throw IllegalArgumentException("Required argument \"methodType\" is missing and does not have an android:defaultValue")
      }
      return TwoFactorAuthSettingsConfirmationFragmentArgs(__isActivating, __authMedium, __methodType)
    }
  }
}
