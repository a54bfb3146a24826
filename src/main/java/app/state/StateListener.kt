package app.state

import app.events.Listener

interface StateListener : Listener {

    /**
     * Receives the model after it changes.
     */
    fun onStateChanged(state: DocumentManagementViewModel)
}
