package app.ib.promolink

import links.LinkHolder
import shorturl.ShortUrlController

/**
 * Kind 1 and the else kind of DispatchingRunnable, moved here unchanged: nothing constructs them
 * and they name classes (shorturl.ShortUrlController, links.LinkHolder) that the tree lacks, so
 * this file stays out of the build.
 */
class DispatchingRunnableLeftOut(val kind: Int, val target: Any) : Runnable {
    /**
     * Any value other than 0 to 2 is treated as a LinkHolder.
     */
    override fun run() {
        when (kind) {
            1 -> {
                (target as ShortUrlController).setEnabled(false)
            }
            else -> {
                val holder = target as LinkHolder
                // Re-applies the holder's current link to refresh its views.
                holder.update(holder.state.link)
            }
        }
    }
}
