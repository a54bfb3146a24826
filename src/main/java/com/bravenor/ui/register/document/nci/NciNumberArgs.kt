/*
 * Describes the navigation action to the NCI number screen as a NavDirections value. The step
 * counters, the priority and history arrays and the legal entity are held as given, and they are
 * written into a Bundle only when arguments is read. equals, hashCode and toString compare, hash
 * and print instances by these fields.
 */
package com.bravenor.ui.register.document.nci

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.domain.model.document.NciPriority
import java.io.Serializable

class NciNumberArgs {

    companion object {}

    class NciNumberArgsValue(
        val totalSteps: Int,
        val currentStep: Int,
        val priorities: Array<NciPriority>,
        val history: Array<NciHistory.Inactive>,
        val legalEntity: LegalEntity
    ) : NavDirections {

        override val actionId: Int = R.id.action_nci_number

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, and each value is stored under the key
                // string beside it.
                val result = Bundle()
                result.putInt("totalSteps", totalSteps)
                result.putInt("currentStep", currentStep)
                result.putParcelableArray("priorities", priorities)
                result.putParcelableArray("history", history)
                // The check is made on the declared class LegalEntity, not on the object at hand,
                // and the Parcelable branch wins if both interfaces are implemented.
                if (Parcelable::class.java.isAssignableFrom(LegalEntity::class.java)) {
                    result.putParcelable("legalEntity", legalEntity as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LegalEntity::class.java)) {
                    result.putSerializable("legalEntity", legalEntity as Serializable)
                } else {
                    // This is thrown only when arguments is read, not when the directions object
                    // is built.
                    throw UnsupportedOperationException(
                        LegalEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NciNumberArgsValue) return false
            if (this.totalSteps != other.totalSteps) return false
            if (this.currentStep != other.currentStep) return false
            if (this.priorities != other.priorities) return false
            if (this.history != other.history) return false
            return this.legalEntity == other.legalEntity
        }

        override fun hashCode(): Int {
            var result = totalSteps
            result = 31 * result + currentStep
            // Arrays are hashed by their elements. For example, totalSteps 3 and currentStep 1
            // give 31 * 3 + 1 = 94 before the two arrays and legalEntity are mixed in.
            result = 31 * result + priorities.contentHashCode()
            result = 31 * result + history.contentHashCode()
            result = 31 * result + legalEntity.hashCode()
            return result
        }

        override fun toString(): String {
            return "NciNumber(totalSteps=$totalSteps, currentStep=$currentStep, priorities=${priorities.contentToString()}, history=${history.contentToString()}, legalEntity=$legalEntity)"
        }
    }
}
