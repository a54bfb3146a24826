/*
 * Builds the navigation directions for an alert dialog with a single configurable button, filling
 * the remaining dialog arguments with fixed values. The title and request code are required; the
 * button text defaults to the platform "OK" string, and the dialog is dismissible unless the
 * caller says otherwise.
 */
package com.bravenor.ui.reset

import androidx.annotation.StringRes
import com.bravenor.ui.SpannableWrapper
import app.ui.directions.DialogDirections

class DialogFactory {
    companion object {
        fun createDialog(
            requestCode: String,
            title: String,
            message: String? = null,
            @StringRes
            primaryButtonTextRes: Int = android.R.string.ok,
            isDismissible: Boolean = true,
            spannableMessage: SpannableWrapper? = null
        ): DialogDirections.AlertDialog {
            return DialogDirections.alertDialog(
                requestCode = requestCode,
                title = title,
                message = message,
                resultArgument = null,
                secondaryButtonRes = 0,
                primaryButtonRes = primaryButtonTextRes,
                isDismissible = isDismissible,
                spannableMessage = spannableMessage
            )
        }
    }
}
