/*
 * Listener over DocumentManagementViewModel that is called with the changed state.
 */
package app.state

import app.callback.Listener
import app.document.ui.DocumentManagementViewModel

interface StateListener : Listener<DocumentManagementViewModel> {

    fun onStateChanged(state: DocumentManagementViewModel)
}
