/*
 * Builds alert-dialog navigation directions from a fixed first argument, the given title, an
 * optional description and the platform OK string.
 */
package com.bravenor.ui.settings.closeaccount

import app.ui.directions.DialogDirections

class CloseAccountDialogFactory {

    companion object {
        fun createConfirmDialog(title: String, description: String?) = DialogDirections.alertDialog(
            "10",
            title,
            description,
            null,
            android.R.string.ok,
            0,
            true,
            null,
        )
    }
}
