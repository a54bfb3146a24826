package app.readdocument

import pager.ArrowPager

// Kind 1 of DelayedActionRunnable, moved here unchanged: nothing constructs it and ArrowPager is
// absent from the tree. Stays out of the build.
class DelayedActionRunnableLeftOut(val caseIndex: Int, val target: Any) : Runnable {
    override fun run() {
        when (caseIndex) {
            1 -> {
                val pager = target as ArrowPager
                // Clearing previousArrow before updateArrowsState makes the arrows be computed
                // again from scratch.
                pager.previousArrow = null
                pager.updateArrowsState()
            }
        }
    }
}
