/*
 * Builds the same argument Bundle as NciNavArgs.NciFail but is bound to a different navigation
 * action. It uses the same field names, the same keys and the same Parcelable-or-Serializable
 * check for the legal entity. Any screen that reads these keys gets the same layout from either
 * direction.
 */
package com.bravenor.ui.register.document.nci.fail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.domain.model.document.NciPriority
import java.io.Serializable

class FailNavArgs {
    data class Nci(
        val totalSteps: Int,
        val currentStep: Int,
        val priorities: Array<NciPriority>,
        val history: Array<NciHistory.Inactive>,
        val legalEntity: LegalEntity,
    ) : NavDirections {
        /**
         * This action id differs from NciNavArgs.NciFail, while the Bundle contents stay the same.
         */
        override val actionId = R.id.actionRegisterFail
        override val arguments: Bundle
            get() = Bundle().also { bundle ->
                bundle.putInt("totalSteps", totalSteps)
                bundle.putInt("currentStep", currentStep)
                bundle.putParcelableArray("priorities", priorities)
                bundle.putParcelableArray("history", history)
                // Parcelable wins when the class implements both interfaces. If it implements
                // neither, reading arguments throws.
                when {
                    Parcelable::class.java.isAssignableFrom(LegalEntity::class.java) -> {
                        bundle.putParcelable("legalEntity", legalEntity as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(LegalEntity::class.java) -> {
                        bundle.putSerializable("legalEntity", legalEntity as Serializable)
                    }
                    else -> throw UnsupportedOperationException(LegalEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    companion object {}
}
