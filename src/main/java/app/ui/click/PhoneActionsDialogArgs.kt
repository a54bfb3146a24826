package app.ui.click

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.user.UserPhoneNumber
import java.io.Serializable

/**
 * Expects the following from the navigation arguments:
 *  - phoneNumber [UserPhoneNumber]
 **/
data class PhoneActionsDialogArgs(
    val phoneNumber: UserPhoneNumber,
) : NavArgs {

    companion object {
        /**
         * @param bundle Bundle having the data required to instantiate [PhoneActionsDialogArgs]
         * @return [PhoneActionsDialogArgs] object instantiated from the [bundle] given
         * @throws IllegalArgumentException if required argument is missing or has a mismatching value
         **/
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneActionsDialogArgs {
            // The class loader must be set before reading, or unparcelling a UserPhoneNumber from
            // this bundle can fail to find the class.
            bundle.classLoader = PhoneActionsDialogArgs::class.java.classLoader
            // Checked apart from the null check so a missing key and an explicit null value report
            // different errors.
            if (!bundle.containsKey("phoneNumber")) {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            return PhoneActionsDialogArgs(
                phoneNumber = if (Parcelable::class.java.isAssignableFrom(UserPhoneNumber::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserPhoneNumber::class.java)
                ) {
                    // A present key holding null is rejected, since phoneNumber is non-null.
                    bundle.get("phoneNumber") as UserPhoneNumber? ?: throw IllegalArgumentException(
                        "Argument \"phoneNumber\" is marked as non-null but was passed a null value."
                    )
                } else {
                    // Reached only if UserPhoneNumber is neither Parcelable nor Serializable,
                    // which is a build-time property of the type, not of the bundle.
                    throw UnsupportedOperationException(UserPhoneNumber::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            )
        }
    }
}
