/*
 * Reads the risk warning screen's arguments from a Bundle. Both legalEntity and riskWarning are
 * required and non-null, and fromBundle throws IllegalArgumentException when either key is absent
 * or holds null, checking legalEntity first.
 */
package app.settings.tab

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.common.LegalEntity
import java.io.Serializable

data class RiskWarningFragmentArgs(
    val legalEntity: LegalEntity,
    val riskWarning: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RiskWarningFragmentArgs {
            // Set before reading so that a Parcelable or Serializable LegalEntity can be rebuilt
            // with this app's classes.
            bundle.setClassLoader(RiskWarningFragmentArgs::class.java.classLoader)
            val __legalEntity : LegalEntity?
            if (bundle.containsKey("legalEntity")) {
                // This test depends only on the declared type, so it gives the same answer for
                // every bundle; a type that implements neither interface makes every call throw.
                if (Parcelable::class.java.isAssignableFrom(LegalEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(LegalEntity::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException
                    // rather than with the argument errors below.
                    __legalEntity = bundle.get("legalEntity") as LegalEntity?
                } else {
                    throw UnsupportedOperationException(LegalEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__legalEntity == null) {
                    throw IllegalArgumentException("Argument \"legalEntity\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"legalEntity\" is missing and does not have an android:defaultValue")
            }
            val __riskWarning : String?
            if (bundle.containsKey("riskWarning")) {
                // getString also yields null when the key holds a non-String value, so that case
                // is reported as a null argument.
                __riskWarning = bundle.getString("riskWarning")
                if (__riskWarning == null) {
                    throw IllegalArgumentException("Argument \"riskWarning\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"riskWarning\" is missing and does not have an android:defaultValue")
            }
            return RiskWarningFragmentArgs(__legalEntity, __riskWarning)
        }
    }
}
