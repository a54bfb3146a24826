/*
 * Holds the typed navigation arguments of the phone verification screen and rebuilds them from a
 * Bundle. The mode argument is required. The lead user and the token are optional and default to
 * null and an empty string. Reading checks each key in turn and throws IllegalArgumentException
 * when a required value is missing or null.
 */
package app.ui.bindings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.register.LeadRecordUser
import com.bravenor.ui.phone.PhoneVerificationMode
import java.io.Serializable

data class PhoneVerifyFragmentArgs(
    val mode: PhoneVerificationMode,
    val leadUser: LeadRecordUser? = null,
    val token: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): PhoneVerifyFragmentArgs {
            // The bundle needs the app's class loader to unmarshal Parcelable values of app
            // classes such as the mode and the lead user.
            bundle.classLoader = PhoneVerifyFragmentArgs::class.java.classLoader
            return PhoneVerifyFragmentArgs(
                mode = if (bundle.containsKey("mode")) {
                    // This check looks at the declared class, not the stored value, so its outcome
                    // is the same on every call. A class that is neither Parcelable nor
                    // Serializable always leads to UnsupportedOperationException.
                    if (Parcelable::class.java.isAssignableFrom(PhoneVerificationMode::class.java)
                        || Serializable::class.java.isAssignableFrom(PhoneVerificationMode::class.java)
                    ) {
                        // A present key whose value is null throws here. A value of another type
                        // fails the cast with ClassCastException.
                        bundle["mode"] as PhoneVerificationMode?
                            ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException("${PhoneVerificationMode::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    // Unlike leadUser and token, mode has no fallback, so a bundle without it
                    // cannot produce arguments.
                    throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
                },
                leadUser = if (bundle.containsKey("leadUser")) {
                    if (Parcelable::class.java.isAssignableFrom(LeadRecordUser::class.java)
                        || Serializable::class.java.isAssignableFrom(LeadRecordUser::class.java)
                    ) {
                        // Here, unlike mode, a stored null is accepted and gives a null lead user.
                        bundle["leadUser"] as LeadRecordUser?
                    } else {
                        throw UnsupportedOperationException("${LeadRecordUser::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    null
                },
                token = if (bundle.containsKey("token")) {
                    // A token key that maps to null is rejected, while a missing key gives the
                    // empty default.
                    bundle.getString("token")
                        ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            )
        }
    }
}
