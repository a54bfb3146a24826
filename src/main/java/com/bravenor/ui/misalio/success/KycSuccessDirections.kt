/*
 * Supplies the two exits from the success screen, both built by DialogDirections; it cannot be
 * instantiated.
 */
package com.bravenor.ui.misalio.success

import app.ui.directions.DialogDirections

class KycSuccessDirections private constructor() {
    companion object {
        fun actionBackToDashboard() = DialogDirections.Dashboard()

        fun actionBackToSettings() = DialogDirections.Settings()
    }
}
