package com.bravenor.ui.settings.telrania.success

import app.ui.directions.DialogDirections

/**
 * Navigation directions used by the W-8BEN success screen.
 * */
class TelraNiaSuccessCompanion {

    companion object {
        /**
         * Both back-press and the finish button use these directions, so the two always land on
         * the same place.
         */
        fun settings() = DialogDirections.Settings(-1)
    }
}
