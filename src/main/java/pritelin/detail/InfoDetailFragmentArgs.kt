/*
 * Rebuilds the detail screen's navigation arguments from a Bundle, reading an optional section
 * stored under the "section" key. A missing key yields a null section. A present value is cast
 * through whichever branch the section type supports, and an unsupported type throws.
 */
package pritelin.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.pritelin.PriteLinSection
import java.io.Serializable

data class InfoDetailFragmentArgs(val section: PriteLinSection? = null) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoDetailFragmentArgs {
            // Set first so that custom Parcelable or Serializable values are unmarshalled with
            // this class's loader.
            bundle.classLoader = InfoDetailFragmentArgs::class.java.classLoader
            val section: PriteLinSection?
            if (bundle.containsKey("section")) {
                if (Parcelable::class.java.isAssignableFrom(PriteLinSection::class.java) ||
                    PriteLinSection::class.java.isEnum
                ) {
                    section = bundle["section"] as PriteLinSection?
                } else if (Serializable::class.java.isAssignableFrom(PriteLinSection::class.java)) {
                    section = bundle.get("section") as PriteLinSection?
                } else {
                    // Reached only when the section type is neither Parcelable, Serializable nor
                    // an enum.
                    throw UnsupportedOperationException(
                        (PriteLinSection::class.java.name + " must implement Parcelable or Serializable or must be an" +
                                " Enum.")
                    )
                }
            } else {
                section = null
            }
            return InfoDetailFragmentArgs(section)
        }
    }
}
