/*
 * Maps the dialog action to the shared dashboard dialog directions, passing the accounts flag
 * through.
 */
package com.bravenor.ui.register.document.outro

import app.ui.directions.DialogDirections

class DocumentOutroFragmentDirections private constructor() {
    companion object {
        fun actionGlobalDialog(navigateToAccounts: Boolean) = DialogDirections.Dashboard(navigateToAccounts)
    }
}
