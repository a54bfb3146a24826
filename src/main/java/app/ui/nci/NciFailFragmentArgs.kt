/*
 * Rebuilds the failure screen's navigation arguments from a Bundle. fromBundle reads the five keys
 * one after another, converts each to its typed value, and only then calls the constructor. Every
 * argument is required. A missing key, or a null array or entity, throws IllegalArgumentException
 * before any object is built, so a caller gets either a complete instance or an exception.
 */
package app.ui.nci

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.domain.model.document.NciPriority
import java.io.Serializable

data class NciFailFragmentArgs(
    val totalSteps: Int,
    val currentStep: Int,
    val priorities: Array<NciPriority>,
    val history: Array<NciHistory.Inactive>,
    val legalEntity: LegalEntity,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NciFailFragmentArgs {
            // The class loader is set first so that the bundle can unparcel app classes such as
            // NciPriority and LegalEntity when they are read below.
            bundle.classLoader = NciFailFragmentArgs::class.java.classLoader
            val __totalSteps: Int
            // containsKey is checked because getInt returns 0 for an absent key, which could not
            // be told apart from a real zero.
            if (bundle.containsKey("totalSteps")) {
                __totalSteps = bundle.getInt("totalSteps")
            } else {
                throw IllegalArgumentException("Required argument \"totalSteps\" is missing and does not have an android:defaultValue")
            }
            val __currentStep: Int
            if (bundle.containsKey("currentStep")) {
                __currentStep = bundle.getInt("currentStep")
            } else {
                throw IllegalArgumentException("Required argument \"currentStep\" is missing and does not have an android:defaultValue")
            }
            val __priorities: Array<NciPriority>
            if (bundle.containsKey("priorities")) {
                @Suppress("UNCHECKED_CAST")
                __priorities = bundle.getParcelableArray("priorities")?.let {
                    it.map { npe -> npe as NciPriority }.toTypedArray()
                } ?: throw IllegalArgumentException("Argument \"priorities\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"priorities\" is missing and does not have an android:defaultValue")
            }
            val __history: Array<NciHistory.Inactive>
            if (bundle.containsKey("history")) {
                @Suppress("UNCHECKED_CAST")
                __history = bundle.getParcelableArray("history")?.let {
                    // Every element must be the Inactive subtype, or the cast throws.
                    it.map { npe -> npe as NciHistory.Inactive }.toTypedArray()
                } ?: throw IllegalArgumentException("Argument \"history\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"history\" is missing and does not have an android:defaultValue")
            }
            val __legalEntity: LegalEntity
            if (bundle.containsKey("legalEntity")) {
                // The check looks only at the declared class, so its outcome is the same on every
                // call, whatever the bundle holds.
                if (Parcelable::class.java.isAssignableFrom(LegalEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(LegalEntity::class.java)
                ) {
                    // A key stored with a null value passes containsKey but is rejected here by
                    // the elvis throw.
                    __legalEntity =
                        bundle.get("legalEntity") as LegalEntity? ?: throw IllegalArgumentException("Argument \"legalEntity\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        LegalEntity::class.java.name + " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"legalEntity\" is missing and does not have an android:defaultValue")
            }
            return NciFailFragmentArgs(
                totalSteps = __totalSteps,
                currentStep = __currentStep,
                priorities = __priorities,
                history = __history,
                legalEntity = __legalEntity,
            )
        }
    }
}
