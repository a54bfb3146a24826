package app.ui.listeners

import app.ui.binding2.FilterListScreenBinding
import com.appsflyer.AFLogger
import D.ProgressHelper
import M.SessionHolder
import F.Tracker

// `kind` selects which of the merged deferred actions this instance runs.
class DeferredRunnable(
    val kind: Int,
    val target: Any?,
) : Runnable {
    /**
     * The branch is chosen by kind and target is cast to the type that branch needs.
     */
    override fun run() {
        when (kind) {
            0 -> {
                (target as FilterListScreenBinding).scrollView.e(130)
            }

            1 -> {
                (target as ProgressHelper).hide()
            }

            // A null session map is skipped. flush() runs before each session closes.
            2 -> {
                (target as SessionHolder).sessions?.values?.forEach { session ->
                    Tracker.flush()
                    session.close()
                    // The flag is set after close() returns.
                    session.closed = true
                }
            }

            else -> {
                AFLogger.c(target as Function1<*, *>)
            }
        }
    }
}
