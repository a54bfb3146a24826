/*
 * Indents every line by the given width and draws a leader string in that margin.
 */
package ui.util

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class LeaderSpan(val indent: Int, val leader: String) : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int = indent

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {
        val spanned = text as Spanned
        val spanStart = spanned.getSpanStart(this)
        // This method runs for each line the span covers, so checking for the span's own start
        // draws the leader on its first line only.
        if (spanStart == start) {
            canvas.drawText(leader, x.toFloat(), baseline.toFloat(), paint)
        }
    }
}
