/*
 * Holds the IxraVex screen's navigation arguments and rebuilds them from a Bundle, with defaults
 * for absent keys: false for isRetakeAvailable and null for form.
 */
package ixravex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.w8benform.TelraNiaForm
import java.io.Serializable

data class IxraVexFragmentArgs(
	val isRetakeAvailable: Boolean = false,
	val form: TelraNiaForm? = null
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): IxraVexFragmentArgs {
			// Sets this class's loader so that a parcelled TelraNiaForm can be rebuilt from the
			// bundle.
			bundle.setClassLoader(IxraVexFragmentArgs::class.java.classLoader)
			val isRetakeAvailable = if (bundle.containsKey("isRetakeAvailable")) {
				bundle.getBoolean("isRetakeAvailable")
			} else {
				false
			}
			val form: TelraNiaForm?
			if (bundle.containsKey("form")) {
				// Throws UnsupportedOperationException if TelraNiaForm is neither Parcelable nor
				// Serializable.
				if (!Parcelable::class.java.isAssignableFrom(TelraNiaForm::class.java) &&
					!Serializable::class.java.isAssignableFrom(TelraNiaForm::class.java)
				) {
					val name = TelraNiaForm::class.java.name
					throw UnsupportedOperationException(
						"$name must implement Parcelable or Serializable or must be an Enum."
					)
				}
				// A stored null stays null, and a value of another type throws ClassCastException.
				form = bundle.get("form") as TelraNiaForm?
			} else {
				form = null
			}
			return IxraVexFragmentArgs(isRetakeAvailable, form)
		}
	}
}
