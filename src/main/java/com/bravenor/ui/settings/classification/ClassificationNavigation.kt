/*
 * Builds navigation targets for the classification screens: an alert-dialog direction from a
 * request code, title and optional message, and a direction to the settings destination carrying a
 * list position. The settings direction builds a new bundle each time its arguments are read.
 */
package com.bravenor.ui.settings.classification

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ui.directions.DialogDirections
import com.bravenor.R

class ClassificationNavigation {

    companion object {
        /**
         * Positive defaults to the platform OK string and negative to 0; the remaining alert
         * arguments are fixed here.
         */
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

    /**
     * With the default, position -1 is written into the bundle unchanged.
     */
    data class Settings(val position: Int = -1) : NavDirections {
        override val actionId: Int = R.id.settings

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("position", position)
                return result
            }
    }
}
