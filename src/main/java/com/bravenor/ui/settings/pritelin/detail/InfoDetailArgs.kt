/*
 * Declares a class whose only member is an empty companion object.
 */
package com.bravenor.ui.settings.pritelin.detail

class InfoDetailArgs {

    companion object {}
}
