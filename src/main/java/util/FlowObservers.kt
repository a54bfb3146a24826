package util

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

/**
 * Observes a view model's state and one-shot actions while the fragment is at least STARTED.
 */
object FlowObservers {
    fun <T> observeState(fragment: Fragment, liveData: Flow<T>, onState: (T) -> Unit) =
        fragment.launchStateFlowObserver(liveData, onState)

    fun <T> observeActions(fragment: Fragment, liveData: Flow<T>, onAction: (T) -> Unit) =
        fragment.launchSharedFlowObserver(liveData, onAction)
}
