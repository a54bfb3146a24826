/*
 * A ViewModel that forwards each state change to its wrapper, so wrapper must be assigned before
 * onStateChanged is first called.
 */
package app.state

import androidx.lifecycle.ViewModel as ViewModelBase
import app.document.ui.DocumentManagementViewModel

class StateListenerImpl: ViewModelBase(), StateListener {

    lateinit var wrapper: FunctionWrapper

    override fun onStateChanged(state: DocumentManagementViewModel) {
        wrapper.dispatch(state)
    }
}
