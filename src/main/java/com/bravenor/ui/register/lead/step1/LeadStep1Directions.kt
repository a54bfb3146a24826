/*
 * Holds the navigation targets for step 1. NextStep carries the in-progress lead record to the
 * next screen under the key "user". buildInfoDialog prepares an alert dialog with an OK label and
 * the "dialog_rc_info" request code. The private constructor leaves the class as a namespace only.
 */
package com.bravenor.ui.register.lead.step1

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.register.InProgressLeadRecord
import app.ui.directions.DialogDirections
import java.io.Serializable

class LeadStep1Directions private constructor() {

    companion object {

        fun buildInfoDialog(
            title: String,
            message: String?
        ): DialogDirections.AlertDialog {
            return DialogDirections.alertDialog(
                "dialog_rc_info",
                title,
                message,
                null,
                android.R.string.ok,
                0,
                true,
                null
            )
        }
    }

    data class NextStep(
        val user: InProgressLeadRecord
    ) : NavDirections {

        @get:IdRes
        override val actionId: Int
            get() = R.id.nextStepAction

        /** @return a bundle with all of the args according to their types */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() = Bundle().apply {
                // The checks run at runtime in order, so a record type that is both Parcelable and
                // Serializable is stored as Parcelable. The passing check is what makes the cast
                // succeed, and a type that is neither throws when arguments is read.
                when {
                    Parcelable::class.java.isAssignableFrom(InProgressLeadRecord::class.java) -> {
                        putParcelable("user", user as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(InProgressLeadRecord::class.java) -> {
                        putSerializable("user", user as Serializable)
                    }
                    else -> throw UnsupportedOperationException(
                        InProgressLeadRecord::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }
}
