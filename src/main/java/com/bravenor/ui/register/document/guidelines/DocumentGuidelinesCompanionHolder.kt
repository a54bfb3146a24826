/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.bravenor.ui.register.document.guidelines

class DocumentGuidelinesCompanionHolder {
    companion object {}
}
