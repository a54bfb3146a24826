/*
 * Declares an empty class whose companion object has no members.
 */
package com.bravenor.ui.settings.ib.loyalty

class SolvoViaProgramConstants {
    companion object {}
}
