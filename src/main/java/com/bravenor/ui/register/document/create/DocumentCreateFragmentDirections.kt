/*
 * Builds the navigation targets that the document-create screen can move to. A companion factory
 * wraps DialogDirections.alertDialog with fixed defaults. Two data classes implement
 * NavDirections, each pairing an action id with a Bundle. The photo direction chooses between
 * Parcelable and Serializable storage at run time by checking DocumentPhoto's class.
 */
package com.bravenor.ui.register.document.create

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentPhoto
import app.ui.directions.DialogDirections
import java.io.Serializable

class DocumentCreateFragmentDirections private constructor() {
    companion object {
        fun alertDialog(
            requestCode: String,
            title: String,
            message: String?,
            @StringRes primaryButtonRes: Int = android.R.string.ok,
            isDismissible: Boolean = true,
        ): DialogDirections.AlertDialog {
            // The fixed null and 0 fill the parameters that this factory does not expose, so
            // callers set only the request code, texts, button and dismissibility.
            return DialogDirections.alertDialog(
                requestCode,
                title,
                message,
                null,
                primaryButtonRes,
                0,
                isDismissible,
                null,
            )
        }
    }

    data class DocumentGuidelines(val currentStep: Int) : NavDirections {
        override val actionId = R.id.documentGuidelines
        /**
         * A fresh Bundle is built on every read of arguments, so it always reflects currentStep.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putInt("currentStep", currentStep) }
    }

    data class RalteVex(val photo: DocumentPhoto) : NavDirections {
        override val actionId = R.id.ralteVex
        override val arguments: Bundle
            get() = Bundle().apply {
                // Parcelable is checked first, so a type that implements both interfaces is stored
                // as a Parcelable under "photo".
                if (Parcelable::class.java.isAssignableFrom(DocumentPhoto::class.java)) {
                    putParcelable("photo", photo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DocumentPhoto::class.java)) {
                    putSerializable("photo", photo as Serializable)
                } else {
                    // This throws when arguments is read, not when RalteVex is constructed.
                    throw UnsupportedOperationException(
                        "${DocumentPhoto::class.java.name} must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            }
    }
}
