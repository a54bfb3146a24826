/*
 * Holds the flow identifier string that the experienced retail classification fragment passes to
 * its view model's initialize call.
 */
package com.bravenor.ui.settings.classification

class ClassificationConstants {
    companion object {
        const val CLASSIFICATION_EXPERIENCED_RETAIL_TYPE = "4"
    }
}
