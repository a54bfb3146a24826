package app.ui.listeners

import app.ui.binding2.FilterListScreenBinding
import b.PendingRunnable
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFg1fSDK
import com.google.android.material.timepicker.c_2

// `kind` selects which of the merged deferred actions this instance runs.
class DeferredCallback(
    val kind: Int,
    val target: Any?,
) : Runnable {
    /**
     * The branch is chosen by kind and target is cast to the type that branch needs.
     */
    override fun run() {
        when (kind) {
            0 -> {
                (target as FilterListScreenBinding).scrollView.scrollTo(
                    target.secondRecyclerView.right,
                    target.secondRecyclerView.bottom,
                )
            }

            1 -> {
                val pendingRunnable = target as PendingRunnable
                val runnable = pendingRunnable.runnable
                // The runnable is cleared after it runs, so a second call does nothing. If run()
                // throws, it is kept.
                if (runnable != null) {
                    runnable.run()
                    pendingRunnable.runnable = null
                }
            }

            2 -> {
                AFLogger.a(target as Array<AFg1fSDK>)
            }

            else -> {
                (target as c_2).q()
            }
        }
    }
}
