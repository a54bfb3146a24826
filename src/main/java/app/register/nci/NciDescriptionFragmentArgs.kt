/*
 * Holds and rebuilds the typed navigation arguments of the NCI description screen from a Bundle.
 * fromBundle reads the five keys in a fixed order and throws on the first one that is missing or
 * null, so a bundle holding only totalSteps and currentStep fails on priorities before history is
 * looked at. As a data class with array properties, its equality and hashing compare the arrays by
 * reference, not by content.
 */
package app.register.nci

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.domain.model.document.NciPriority
import java.io.Serializable

data class NciDescriptionFragmentArgs(
    val totalSteps: Int,
    val currentStep: Int,
    val priorities: Array<NciPriority>,
    val history: Array<NciHistory.Inactive>,
    val legalEntity: LegalEntity
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NciDescriptionFragmentArgs {
            // Setting the class loader first lets the parcelable arrays and the legal entity be
            // unmarshalled with the app's classes rather than the framework's.
            bundle.classLoader = NciDescriptionFragmentArgs::class.java.classLoader
            val totalSteps: Int
            // The containsKey guard matters because getInt would return 0 for an absent key
            // instead of failing.
            if (bundle.containsKey("totalSteps")) {
                totalSteps = bundle.getInt("totalSteps")
            } else {
                throw IllegalArgumentException("Required argument \"totalSteps\" is missing and does not have an android:defaultValue")
            }
            val currentStep: Int
            if (bundle.containsKey("currentStep")) {
                currentStep = bundle.getInt("currentStep")
            } else {
                throw IllegalArgumentException("Required argument \"currentStep\" is missing and does not have an android:defaultValue")
            }
            val priorities: Array<NciPriority>
            if (bundle.containsKey("priorities")) {
                // Each element is cast to the expected type, so a parcelable of another class
                // fails with ClassCastException, and a stored null array becomes
                // IllegalArgumentException.
                priorities = bundle.getParcelableArray("priorities")?.map { it as NciPriority }?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"priorities\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"priorities\" is missing and does not have an android:defaultValue")
            }
            val history: Array<NciHistory.Inactive>
            if (bundle.containsKey("history")) {
                history = bundle.getParcelableArray("history")?.map { it as NciHistory.Inactive }?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"history\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"history\" is missing and does not have an android:defaultValue")
            }
            val legalEntity: LegalEntity
            if (bundle.containsKey("legalEntity")) {
                // This check looks only at the LegalEntity class, not at the bundle, so if that
                // class were neither Parcelable nor Serializable every bundle holding the key
                // would fail with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(LegalEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(LegalEntity::class.java)
                ) {
                    legalEntity = bundle.get("legalEntity") as LegalEntity? ?: throw IllegalArgumentException("Argument \"legalEntity\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        LegalEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"legalEntity\" is missing and does not have an android:defaultValue")
            }
            return NciDescriptionFragmentArgs(
                totalSteps = totalSteps,
                currentStep = currentStep,
                priorities = priorities,
                history = history,
                legalEntity = legalEntity
            )
        }
    }
}
