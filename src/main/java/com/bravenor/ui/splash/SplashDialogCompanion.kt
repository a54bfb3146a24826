/*
 * Builds alert dialog directions for splash dialogs, passing caller text and button labels through
 * and filling the other positional arguments with fixed null and false values.
 */
package com.bravenor.ui.splash

import androidx.annotation.StringRes

import app.ui.directions.DialogDirections

/**
 * Builds directions of the dialogs shown from the splash screen.
 * */
class SplashDialogCompanion {

    companion object {
        /**
         * The defaults give an OK primary button, and a secondary button of 0, the null resource
         * id.
         */
        fun createDialog(
            requestCode: String,
            title: String,
            message: String? = null,
            @StringRes primaryButton: Int = android.R.string.ok,
            @StringRes secondaryButton: Int = 0,
        ) = DialogDirections.alertDialog(
            requestCode,
            title,
            message,
            null,
            primaryButton,
            secondaryButton,
            false,
            null,
        )
    }
}
