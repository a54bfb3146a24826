/*
 * Wraps DialogDirections.alertDialog so the read-document screen supplies only the result key,
 * title, message and icon. Every dialog it builds gets the same values for the remaining
 * arguments.
 */
package com.bravenor.ui.readdocument

import app.ui.directions.DialogDirections

internal class ReadDocumentFragmentDirections private constructor() {
    companion object {
        fun actionBuildDialog(
            requestCode: String,
            title: String,
            message: String?,
            iconRes: Int
        ) = DialogDirections.alertDialog(
            requestCode,
            title,
            message,
            null,
            iconRes,
            2131951812,
            true,
            null
        )
    }
}
