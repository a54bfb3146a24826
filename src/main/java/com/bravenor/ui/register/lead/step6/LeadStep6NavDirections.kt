/*
 * Builds the navigation requests for the sixth lead registration step: an alert dialog, opening a
 * legal document, and going back with the in-progress user. Each direction pairs an action id with
 * an argument bundle that the destination reads by key. The outer class only groups them, and its
 * private constructor blocks instances.
 */
package com.bravenor.ui.register.lead.step6

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.ralnonor.LegalDocument
import com.bravenor.domain.model.register.InProgressUser
import app.ui.directions.DialogDirections
import java.io.Serializable

class LeadStep6NavDirections private constructor() {
    companion object {
        /**
         * Passes its arguments to DialogDirections.alertDialog by position. It fixes the positive
         * button text to the platform OK string and passes negativeButtonText, 0 by default,
         * through unchanged.
         */
        fun showAlertDialog(
            requestCode: String,
            title: String,
            message: String?,
            negativeButtonText: Int = 0,
        ): NavDirections = DialogDirections.alertDialog(
            requestCode, title, message, null, android.R.string.ok, negativeButtonText, true, null
        )
    }

    data class ReadDocumentAction(val document: LegalDocument) : NavDirections {
        override val actionId: Int get() = R.id.read_document_action
        /**
         * Rebuilt on every read; the destination looks the value up under the key "document".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on LegalDocument's class, not the instance, so every call takes the
                // same branch. Parcelable comes first, Serializable is the fallback, and a type
                // with neither throws when arguments is read.
                if (Parcelable::class.java.isAssignableFrom(LegalDocument::class.java)) {
                    result.putParcelable("document", this.document as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LegalDocument::class.java)) {
                    result.putSerializable("document", this.document as Serializable)
                } else {
                    throw UnsupportedOperationException(LegalDocument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Gives a short action name in place of the data class default.
         */
        override fun toString(): String = "ReadDocument(document=$document)"
    }

    data class PreviousStepAction(val user: InProgressUser) : NavDirections {
        override val actionId: Int get() = R.id.previous_step_action
        /**
         * Built the same way as ReadDocumentAction but under the key "user", so the previous step
         * gets the user carried by NavigateToPreviousStep.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(InProgressUser::class.java)) {
                    result.putParcelable("user", this.user as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InProgressUser::class.java)) {
                    result.putSerializable("user", this.user as Serializable)
                } else {
                    throw UnsupportedOperationException(InProgressUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Short action name in place of the data class default.
         */
        override fun toString(): String = "PreviousStep(user=$user)"
    }
}
