/*
 * Navigation arguments for lead step 1. They carry an optional in-progress lead record, which is
 * read back from a Bundle.
 */
package listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.register.InProgressLeadRecord
import java.io.Serializable

data class LeadStep1FragmentArgs(
    val user: InProgressLeadRecord? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LeadStep1FragmentArgs {
            // The class loader is set before reading so that a Parcelable value can be
            // unmarshalled with this app's classes.
            bundle.classLoader = LeadStep1FragmentArgs::class.java.classLoader
            val _user: InProgressLeadRecord?
            if (bundle.containsKey("user")) {
                // Fails fast unless the record type is Parcelable or Serializable, the only forms
                // a Bundle can hold it in.
                if (!Parcelable::class.java.isAssignableFrom(InProgressLeadRecord::class.java) && !Serializable::class.java.isAssignableFrom(InProgressLeadRecord::class.java)) {
                    throw UnsupportedOperationException(
                        InProgressLeadRecord::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                _user = bundle.get("user") as InProgressLeadRecord?
            } else {
                // A missing key gives a null user, which matches the constructor default.
                _user = null
            }
            return LeadStep1FragmentArgs(_user)
        }
    }
}
