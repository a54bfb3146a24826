/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.bravenor.ui.phone.phoneactiondialog

class PhoneActionsCompanionHolder {
    companion object {}
}
