package com.bravenor.ui.changepassword

import androidx.annotation.StringRes
import app.ui.directions.DialogDirections

class DialogArgs {

    companion object {

        /**
         * Create dialog with default alert sheet options.
         *
         * @param requestCode to use when handling callback of alert sheet dialog
         * @param title to display on dialog
         * @param message to display on dialog
         * @param primaryButtonRes to display on dialog
         * @param secondaryButtonRes to display on dialog
         */
        fun create(
            requestCode: String,
            title: String,
            message: String?,
            @StringRes primaryButtonRes: Int,
            @StringRes secondaryButtonRes: Int = 0
        ) = DialogDirections.alertDialog(
            requestCode,
            title,
            message,
            null,
            primaryButtonRes,
            secondaryButtonRes,
            false,
            null
        )
    }
}
