package app.cybero

import android.view.View
import app.ui.binding2.AccountViewHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * The else kind of UiStateObserver, moved here unchanged: nothing constructs it and it names a
 * holder (app.ui.binding2.AccountViewHolder with progressContainer) that the tree lacks, so this
 * file stays out of the build.
 */
class UiStateObserverLeftOut(val kind: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Any kind not listed falls to the AccountViewHolder branch, so an unknown kind never
            // fails silently.
            else -> (target as AccountViewHolder).progressContainer.visibility = (if (value as Boolean) View.VISIBLE else View.GONE)
        }
    }
}
