/*
 * When run, scrolls the list to the given position, or does nothing when shouldUpdate is false.
 */
package transfer.target

import app.ui.binding2.ListScreenBinding

class UpdateItemsRunnable(private val shouldUpdate: Boolean, private val binding: ListScreenBinding, private val position: Int) : Runnable {
    override fun run() {
        if (shouldUpdate) {
            binding.list.scrollToPosition(position)
        }
    }
}
