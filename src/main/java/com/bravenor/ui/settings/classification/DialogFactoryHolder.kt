/*
 * Builds an alert-dialog navigation direction from a request code, title and optional message,
 * forwarding the same fixed arguments and defaults as ClassificationNavigation.create.
 */
package com.bravenor.ui.settings.classification

import app.ui.directions.DialogDirections

class DialogFactoryHolder {

    companion object {
        fun create(
            requestCode: String,
            title: String,
            message: String?,
            positive: Int = android.R.string.ok,
            negative: Int = 0
        ) = DialogDirections.alertDialog(
            requestCode,
            title,
            message,
            null,
            positive,
            negative,
            true,
            null
        )
    }
}
