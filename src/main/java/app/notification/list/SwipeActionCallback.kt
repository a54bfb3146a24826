/*
 * Paints a red trash backdrop behind notification rows swiped left, and allows no other drag or
 * swipe. ItemTouchHelper calls getMovementFlags to pick which rows may move, then calls
 * onChildDraw on each frame with the offset dX. Subclasses must supply onSwiped.
 */
package app.notification.list

import com.bravenor.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.notification2.NotificationViewHolder

abstract class SwipeActionCallback(context: Context) : ItemTouchHelper.Callback() {

    /**
     * CLEAR erases whatever it covers; it is used only in the idle branch.
     */
    private val backgroundPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val background = ColorDrawable()
    private val backgroundColor: Int = context.getColor(R.color.red)
    private val deleteLabel: String = context.getString(R.string.trash)
    private val context = context

    /**
     * Only NotificationViewHolder rows may move, and only by swiping left with no drag; any other
     * holder gets 0.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder is NotificationViewHolder) {
            ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT)
        } else {
            0
        }

    /**
     * The swipe commits once the row has travelled a third of its width.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder) = .33f

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        viewHolder1: RecyclerView.ViewHolder,
    ) = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val itemView = viewHolder.itemView

        // When idle (no offset and not touched), the strip is cleared and the method returns
        // without drawing the red strip or the label.
        if (dX == 0f && !isCurrentlyActive) {
            @Suppress("MagicNumber")
            c.drawRect(
                itemView.right + dX,
                itemView.top.toFloat(),
                itemView.right.toFloat(),
                itemView.bottom.toFloat(),
                backgroundPaint,
            )

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        background.apply {
            setColor(backgroundColor)
            // dX is negative when swiping left, so dX = -120 with right at 1080 fills 960 to 1080.
            setBounds(
                itemView.right + dX.toInt(),
                itemView.top,
                itemView.right,
                itemView.bottom,
            )
        }.draw(c)
        @Suppress("MagicNumber")
        val textPaint = Paint().apply {
            color = Color.WHITE
            // The size is 14 scaled pixels, so it follows the user's font scale.
            textSize = context.resources.displayMetrics.scaledDensity * 14
        }
        val textWidth = textPaint.measureText(deleteLabel)
        // The right inset equals the vertical gap. A height of 200 and a text size of 42 give an
        // inset of 79, so a 100-wide label starts at right - 179.
        val leftTrashLabel = itemView.right - (itemView.height - textPaint.textSize) / 2 - textWidth
        // This is the text baseline, so the label sits just above the centre.
        val topTrashLabel = itemView.top + itemView.height / 2f
        c.drawText(deleteLabel, leftTrashLabel, topTrashLabel, textPaint)
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    private companion object {}
}
