/*
 * Holds no state or behaviour; its only member is an empty companion object.
 */
package com.bravenor.ui.register.brisaren.outro

class DorriTroCompanion {

    companion object {}
}
