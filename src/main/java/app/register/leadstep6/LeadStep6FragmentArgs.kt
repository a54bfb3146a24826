/*
 * Navigation arguments for the step, carrying the in-progress user read back from a Bundle.
 */
package app.register.leadstep6

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.register.InProgressUser
import java.io.Serializable

data class LeadStep6FragmentArgs(val user: InProgressUser) : NavArgs {

	companion object {

		@JvmStatic
		fun fromBundle(bundle: Bundle): LeadStep6FragmentArgs {
			// Sets the class loader so the stored InProgressUser can be rebuilt with the app's
			// classes.
			bundle.classLoader = LeadStep6FragmentArgs::class.java.classLoader
			if (!bundle.containsKey("user")) {
				throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
			}
			// The check depends only on the type, so it either passes on every call or throws on
			// every call.
			val user = if (Parcelable::class.java.isAssignableFrom(InProgressUser::class.java) ||
					Serializable::class.java.isAssignableFrom(InProgressUser::class.java)) {
				bundle.get("user") as InProgressUser?
			} else {
				throw UnsupportedOperationException(InProgressUser::class.java.name +
						" must implement Parcelable or Serializable or must be an Enum.")
			}
			// A present key holding a null value is rejected as well.
			if (user == null) {
				throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
			}
			return LeadStep6FragmentArgs(user)
		}
	}
}
