/*
 * Reports the adapter position of the view a SnapHelper snaps to, calling back only when that
 * position changes. The trigger is fixed to idle, so the check runs when scrolling settles.
 */
package ui.util

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapScrollListener(
        snapHelper: SnapHelper,
        val onSnapPositionChanged: ((position: Int) -> Unit)?
) : RecyclerView.OnScrollListener() {

    val snapHelper: SnapHelper
    val triggerState = TRIGGER_ON_IDLE
    /**
     * Starts at -1, which no adapter position equals, so the first snap position found is always
     * reported.
     */
    var snapPosition = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (triggerState == TRIGGER_ON_SCROLL) {
            notifySnapPosition(recyclerView)
        }
    }

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        if (triggerState == TRIGGER_ON_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifySnapPosition(recyclerView)
        }
    }

    /**
     * Notify [onSnapPositionChanged] about snap position changes
     */
    fun notifySnapPosition(view: RecyclerView) {
        // Without a layout manager or a snap view nothing is reported and the stored position
        // stays as it was.
        val layoutManager = view.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)

        if (snapPosition != position) {
            onSnapPositionChanged?.invoke(position)
            snapPosition = position
        }
    }

    companion object {
        const val TRIGGER_ON_SCROLL = 0
        const val TRIGGER_ON_IDLE = 1
    }

    init {
        this.snapHelper = snapHelper
    }
}
