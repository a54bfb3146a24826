/*
 * Rebuilds the thank-you screen's single required argument from a navigation Bundle, throwing
 * instead of returning a partial result when the argument is missing, null or of an unsupported
 * type.
 */
package app.ib.thankyou

import android.os.Bundle
import android.os.Parcelable
import com.bravenor.domain.model.ib.CompleteUserIbProgram
import java.io.Serializable

data class CalnoRixThankYouFragmentArgs(
    val completeUserIbProgram: CompleteUserIbProgram
) : androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalnoRixThankYouFragmentArgs {
            // Uses this class's loader so a parcelled program can be unmarshalled.
            bundle.setClassLoader(CalnoRixThankYouFragmentArgs::class.java.classLoader)
            val completeUserIbProgram : CompleteUserIbProgram?
            if (bundle.containsKey("completeUserIbProgram")) {
                // Runtime check that the type can travel in a Bundle; otherwise
                // UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(CompleteUserIbProgram::class.java) || Serializable::class.java.isAssignableFrom(CompleteUserIbProgram::class.java)) {
                    completeUserIbProgram = bundle.get("completeUserIbProgram") as CompleteUserIbProgram?
                    if (completeUserIbProgram == null) {
                        // A key present with a null value is rejected because the field is
                        // non-null.
                        throw IllegalArgumentException("Argument \"completeUserIbProgram\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CompleteUserIbProgram::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Reached when the key is absent, since there is no default value.
                throw IllegalArgumentException("Required argument \"completeUserIbProgram\" is missing and does not have an android:defaultValue")
            }
            return CalnoRixThankYouFragmentArgs(completeUserIbProgram)
        }
    }
}
