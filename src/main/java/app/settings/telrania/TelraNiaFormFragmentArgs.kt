/*
 * Rebuilds the TelraNia form fragment's navigation arguments from a Bundle. type is required and
 * must be non-null. isFormEnabled defaults to true when absent, and form defaults to null.
 * fromBundle throws rather than return partial arguments.
 */
package app.settings.telrania

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.w8benform.TelraNiaForm
import com.bravenor.ui.settings.telrania.model.TelraNiaFormType
import java.io.Serializable

data class TelraNiaFormFragmentArgs(
    val type: TelraNiaFormType,
    val isFormEnabled: Boolean,
    val form: TelraNiaForm?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TelraNiaFormFragmentArgs {
            var form: TelraNiaForm?
            var isFormEnabled: Boolean
            // The class loader is set to this class's loader so parcelable values such as form and
            // type can be unmarshalled when read.
            bundle.classLoader = TelraNiaFormFragmentArgs::class.java.classLoader
            isFormEnabled = if (bundle.containsKey("isFormEnabled")) {
                bundle.getBoolean("isFormEnabled")
            } else {
                true
            }
            if (bundle.containsKey("form")) {
                // This checks the declared class, not the stored value, so it gives the same
                // answer on every call. The exception branch runs only if TelraNiaForm is neither
                // Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(TelraNiaForm::class.java) ||
                    Serializable::class.java.isAssignableFrom(TelraNiaForm::class.java)
                ) {
                    // A stored null under "form" yields null, the same as a missing key. A value
                    // of another class fails the cast.
                    form = bundle["form"] as TelraNiaForm?
                } else {
                    throw UnsupportedOperationException(TelraNiaForm::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                form = null
            }
            val type: TelraNiaFormType?
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(TelraNiaFormType::class.java) ||
                    Serializable::class.java.isAssignableFrom(TelraNiaFormType::class.java)
                ) {
                    type = bundle["type"] as TelraNiaFormType?
                } else {
                    throw UnsupportedOperationException(TelraNiaFormType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // A present key holding null also throws, because type is non-null in the data class.
            if (type == null) {
                throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            }
            return TelraNiaFormFragmentArgs(type, isFormEnabled, form)
        }
    }
}
