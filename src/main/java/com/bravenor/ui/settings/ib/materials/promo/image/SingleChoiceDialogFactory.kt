/*
 * Builds the navigation directions for the single-choice sheets that the promo image screen opens
 * to pick a size or a type.
 */
package com.bravenor.ui.settings.ib.materials.promo.image

import app.ui.directions.DialogDirections

class SingleChoiceDialogFactory {

    companion object {

        /**
         * requestCode must equal the key given to buildAlertSheet, so the result reaches that
         * observer.
         */
        fun createSingleChoiceDialog(
            requestCode: String,
            title: String,
            items: Array<String>,
            selectedIndex: Int
        ): DialogDirections.SingleChoiceDialog {
            return DialogDirections.singleChoiceDialog(
                requestCode,
                title,
                items,
                0,
                null,
                selectedIndex,
                null,
                true
            )
        }
    }
}
