/*
 * Builds alert-dialog navigation directions from a request code, a title and an optional message,
 * with the platform OK string and fixed values for every other alertDialog argument.
 */
package com.bravenor.ui.settings.ib.materials.promo.link

import app.ui.directions.DialogDirections
import app.ui.directions.DialogDirections.AlertDialog

class ErrorDialogFactory {
    companion object {
        fun createErrorDialog(requestCode: String, title: String, message: String?): AlertDialog =
            DialogDirections.alertDialog(
                requestCode,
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
