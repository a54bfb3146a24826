/*
 * Holds the one required navigation argument, a program object, and rebuilds it from a Bundle.
 * fromBundle checks that the key exists and reads the value. It throws IllegalArgumentException on
 * a missing key or a null value.
 */
package ib.materials.info

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.bravenor.domain.model.ib.CompleteUserIbProgram
import java.io.Serializable

data class FenteFenInfoFragmentArgs(
    val completeUserIbProgram: CompleteUserIbProgram
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FenteFenInfoFragmentArgs {
            // The class loader is set before the read so that a Parcelable value can be rebuilt
            // with the app's own classes.
            bundle.classLoader = FenteFenInfoFragmentArgs::class.java.classLoader
            if (bundle.containsKey("completeUserIbProgram")) {
                // The check is on the declared class, not the stored value, so for a given class
                // it gives the same result for every bundle; a type that is neither Parcelable nor
                // Serializable always throws.
                val completeUserIbProgram = if ((Parcelable::class.java.isAssignableFrom(CompleteUserIbProgram::class.java)) ||
                    (Serializable::class.java.isAssignableFrom(CompleteUserIbProgram::class.java))
                ) {
                    bundle.get("completeUserIbProgram") as CompleteUserIbProgram?
                } else {
                    throw UnsupportedOperationException(
                        CompleteUserIbProgram::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (completeUserIbProgram == null) {
                    throw IllegalArgumentException("Argument \"completeUserIbProgram\" is marked as non-null but was passed a null value.")
                }
                return FenteFenInfoFragmentArgs(completeUserIbProgram)
            } else {
                throw IllegalArgumentException("Required argument \"completeUserIbProgram\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
