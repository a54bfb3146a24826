/*
 * Builds navigation arguments for the third lead step from a Bundle, where the single user record
 * is required and must not be null.
 */
package register.lead.step3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.register.InProgressLeadRecord
import java.io.Serializable

data class LeadStep3FragmentArgs(
    val user: InProgressLeadRecord,
) : NavArgs {
    // companion object to create instance from arguments bundle
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LeadStep3FragmentArgs {
            // The bundle needs this class loader to restore the record class when it reads the
            // stored value.
            bundle.setClassLoader(LeadStep3FragmentArgs::class.java.classLoader)
            val __user: InProgressLeadRecord?
            if (bundle.containsKey("user")) {
                // Checks the declared type, not the stored value. A type that is neither
                // Parcelable nor Serializable throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(InProgressLeadRecord::class.java) || Serializable::class.java.isAssignableFrom(InProgressLeadRecord::class.java)) {
                    __user = bundle.get("user") as InProgressLeadRecord?
                } else {
                    throw UnsupportedOperationException("${InProgressLeadRecord::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null fails with IllegalArgumentException, the same as a
                // missing key.
                if (__user == null) {
                    throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            return LeadStep3FragmentArgs(__user)
        }
    }
}
