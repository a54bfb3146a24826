/*
 * Declares an empty class whose companion object has no members.
 */
package com.bravenor.ui.settings.ib.documents

class BravoVexHolder {
    companion object {}
}
