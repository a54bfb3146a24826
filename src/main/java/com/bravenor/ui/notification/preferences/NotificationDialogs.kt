/*
 * Builds alert-dialog navigation directions for the notification preferences screen by forwarding
 * its arguments to DialogDirections.alertDialog, with fixed values in two positions.
 */
package com.bravenor.ui.notification.preferences

import com.bravenor.ui.SpannableWrapper
import app.ui.directions.DialogDirections

class NotificationDialogs {

    companion object {

        /**
         * An omitted message, cancel text or clickable-span message defaults to null, 0 or null.
         */
        fun createDialog(
            requestCode: String,
            title: String,
            message: String? = null,
            okText: Int,
            cancelText: Int = 0,
            messageWithClickableSpans: SpannableWrapper? = null
        ): DialogDirections.AlertDialog {
            return DialogDirections.alertDialog(
                requestCode,
                title,
                message,
                null,
                okText,
                cancelText,
                true,
                messageWithClickableSpans
            )
        }
    }
}
