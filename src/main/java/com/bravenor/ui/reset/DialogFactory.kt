package com.bravenor.ui.reset

import androidx.annotation.StringRes
import com.bravenor.ui.SpannableWrapper
import app.ui.directions.DialogDirections

/**
 * Builds alert dialogs that offer only a positive button; the request code becomes the result key
 * the caller listens on.
 */
class DialogFactory {
    companion object {
        fun createDialog(
            requestCode: String,
            title: String,
            message: String? = null,
            @StringRes
            primaryButtonTextRes: Int,
            isDismissible: Boolean = true,
            spannableMessage: SpannableWrapper? = null
        ): DialogDirections.AlertDialogDirection {
            return DialogDirections.alertDialog(
                requestKey = requestCode,
                alertTitle = title,
                alertMessage = message,
                alertSubtitle = null,
                negativeButtonText = 0,
                positiveButtonText = primaryButtonTextRes,
                isDismissible = isDismissible,
                spannableMessage = spannableMessage
            )
        }
    }
}
