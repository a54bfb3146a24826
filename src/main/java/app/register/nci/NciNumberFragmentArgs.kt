/*
 * Holds the navigation arguments for the NCI number step and rebuilds them from a Bundle.
 * fromBundle reads the five keys one after another and throws IllegalArgumentException as soon as
 * a key is absent or a non-null argument holds null, so a usable bundle must carry all five. Both
 * arrays are read as parcelable arrays and cast element by element, while the legal entity is read
 * with an untyped get and cast. Being a data class with array properties, its equals compares
 * priorities and history by reference, not by content.
 */
package app.register.nci

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.domain.model.document.NciPriority
import java.io.Serializable

/**
 * Arguments for the NCI number entry step of the sign-up flow.
 *
 * @property priorities NCI priorities in order; the current one is at the index `history.size`
 * @property history Inactive NCI entries that come before the current priority
 */
data class NciNumberFragmentArgs(
        val totalSteps: Int,
        val currentStep: Int,
        val priorities: Array<NciPriority>,
        val history: Array<NciHistory.Inactive>,
        val legalEntity: LegalEntity
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NciNumberFragmentArgs {
            // The class loader is set before any read so that the custom parcelable elements can
            // be unmarshalled.
            bundle.classLoader = NciNumberFragmentArgs::class.java.classLoader
            val totalSteps: Int
            if (bundle.containsKey("totalSteps")) {
                // getInt is reached only after containsKey succeeds, because getInt returns 0 for
                // a missing key, which would be indistinguishable from a real 0.
                totalSteps = bundle.getInt("totalSteps")
            } else {
                throw IllegalArgumentException(
                        "Required argument \"totalSteps\" is missing and does not have an android:defaultValue"
                )
            }
            val currentStep: Int
            if (bundle.containsKey("currentStep")) {
                currentStep = bundle.getInt("currentStep")
            } else {
                throw IllegalArgumentException(
                        "Required argument \"currentStep\" is missing and does not have an android:defaultValue"
                )
            }
            val priorities: Array<NciPriority>
            if (bundle.containsKey("priorities")) {
                // Each element is cast individually, so an element of another type throws
                // ClassCastException rather than IllegalArgumentException.
                priorities = bundle.getParcelableArray("priorities")
                        ?.map { it as NciPriority }
                        ?.toTypedArray()
                        ?: throw IllegalArgumentException(
                        "Argument \"priorities\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException(
                        "Required argument \"priorities\" is missing and does not have an android:defaultValue"
                )
            }
            val history: Array<NciHistory.Inactive>
            if (bundle.containsKey("history")) {
                // An empty history array is accepted and makes the current priority the first one
                // in priorities.
                history = bundle.getParcelableArray("history")
                        ?.map { it as NciHistory.Inactive }
                        ?.toTypedArray()
                        ?: throw IllegalArgumentException(
                        "Argument \"history\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException(
                        "Required argument \"history\" is missing and does not have an android:defaultValue"
                )
            }
            val legalEntity: LegalEntity
            if (bundle.containsKey("legalEntity")) {
                // The check is made on the class, not on the value, so if LegalEntity were neither
                // Parcelable nor Serializable, every call would throw
                // UnsupportedOperationException even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(LegalEntity::class.java)
                        || Serializable::class.java.isAssignableFrom(LegalEntity::class.java)
                ) {
                    // A stored null fails with IllegalArgumentException, and a value of another
                    // type fails the cast with ClassCastException.
                    legalEntity = bundle.get("legalEntity") as LegalEntity?
                            ?: throw IllegalArgumentException(
                            "Argument \"legalEntity\" is marked as non-null but was passed a null value."
                    )
                } else {
                    throw UnsupportedOperationException(
                            LegalEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"legalEntity\" is missing and does not have an android:defaultValue"
                )
            }
            return NciNumberFragmentArgs(totalSteps, currentStep, priorities, history, legalEntity)
        }
    }
}
