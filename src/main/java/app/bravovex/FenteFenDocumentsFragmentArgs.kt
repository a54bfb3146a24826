/*
 * Rebuilds navigation arguments from a Bundle, throwing IllegalArgumentException when the
 * ibSchemes key is absent or holds null.
 */
package app.bravovex

import android.os.Bundle
import androidx.navigation.NavArgs
import com.bravenor.domain.model.ib.IbScheme

@Suppress("unused")
data class FenteFenDocumentsFragmentArgs(val ibSchemes: Array<IbScheme>) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FenteFenDocumentsFragmentArgs {

            // The class loader is set before reading so the parcelable IbScheme entries can be
            // unmarshalled.
            bundle.classLoader = FenteFenDocumentsFragmentArgs::class.java.classLoader

            val __ibSchemes: Array<IbScheme>? = if (bundle.containsKey("ibSchemes")) {
                // Each array element is cast to IbScheme; a stored null array yields null here and
                // is rejected below.
                bundle.getParcelableArray("ibSchemes")?.map { it as IbScheme }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"ibSchemes\" is missing and does not have an android:defaultValue")
            }
            return FenteFenDocumentsFragmentArgs(ibSchemes = __ibSchemes ?: throw IllegalArgumentException("Argument \"ibSchemes\" is marked as non-null but was passed a null value."))
        }
    }
}
