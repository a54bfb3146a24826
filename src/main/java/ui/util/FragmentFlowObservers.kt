package ui.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Launches an observer of the given [sharedFlow] on the fragment's view-lifecycle scope and passes
 * each emitted value to [block].
 */
fun <T> Fragment.launchSharedFlowObserver(
    sharedFlow: Flow<T>,
    onAction: (T) -> Unit,
) {
    // The collector is cancelled when the view is destroyed, so it cannot outlive the fragment's
    // view.
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection stops below STARTED and resubscribes on restart; values a SharedFlow emits
        // while stopped are not delivered unless it replays them.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            sharedFlow.collect { onAction(it) }
        }
    }
}

/**
 * Launches [block] on the fragment's view-lifecycle scope, bounded to the STARTED state of the
 * fragment's lifecycle.
 *
 * [block] is invoked each time the fragment reaches the STARTED state, not once per fragment
 * lifetime. The running invocation is cancelled when the fragment drops below STARTED.
 */
fun Fragment.launchStateObserver(
    stateFlow: StateFlow<*>,
    block: StateObserverScope.() -> Unit,
) {
    val scope = viewLifecycleOwner.lifecycleScope
    // Built once outside the repeat loop, so each restart of block reuses the same scope object.
    val observerScope = StateObserverScope(stateFlow = stateFlow, lifecycleScope = scope)
    scope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Runs again on every return to STARTED, so anything block launches is set up afresh
            // each time.
            observerScope.block()
        }
    }
}

@JvmName("launchSharedFlowObserverFor")
fun <T> launchSharedFlowObserver(fragment: Fragment, sharedFlow: Flow<T>, onAction: (T) -> Unit) =
    fragment.launchSharedFlowObserver(sharedFlow, onAction)

/**
 * Passes each state of [stateFlow] to [onState] while the fragment is at least STARTED.
 */
fun <T> Fragment.launchStateFlowObserver(
    stateFlow: Flow<T>,
    onState: (T) -> Unit,
) {
    viewLifecycleOwner.lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            stateFlow.collect { onState(it) }
        }
    }
}

@JvmName("launchStateFlowObserverFor")
fun <T> launchStateFlowObserver(fragment: Fragment, stateFlow: Flow<T>, onState: (T) -> Unit) =
    fragment.launchStateFlowObserver(stateFlow, onState)

fun navigateWhenResumed(fragment: Fragment, directions: NavDirections) =
    fragment.navigateWhenResumed(directions)
