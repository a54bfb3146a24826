/*
 * Holds only an empty class with an empty companion object.
 */
package com.bravenor.ui.selranex.contest

class DralaTorCompanion {
    companion object {}
}
