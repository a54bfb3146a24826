package app.ui.listeners

import com.appsflyer.AFLogger
import D.ProgressHelper
import M.SessionHolder
import F.Tracker

/**
 * Kinds 1, 2 and the else kind of DeferredRunnable, moved here unchanged: they reach obfuscated
 * library-private classes (D.ProgressHelper, M.SessionHolder, F.Tracker, appsflyer's AFLogger.c),
 * so this file stays out of the build.
 */
class DeferredRunnableLibraryInternals(
    val kind: Int,
    val target: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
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
