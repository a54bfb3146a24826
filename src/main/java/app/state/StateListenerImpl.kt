package app.state

import app.ui.ViewModels.ViewModelBase

class StateListenerImpl: ViewModelBase(), StateListener {

    lateinit var wrapper: FunctionWrapper

    override fun onStateChanged(state: DocumentManagementViewModel) {
        // Throws if wrapper was never assigned before the first notification.
        wrapper.dispatch(state)
    }
}
