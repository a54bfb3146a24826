package app.ui.listeners

import app.ui.binding2.FilterListScreenBinding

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
                (target as FilterListScreenBinding).scrollView.fullScroll(130)
            }

        }
    }
}
