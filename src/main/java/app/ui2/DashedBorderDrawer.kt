/*
 * Draws a dashed rounded rectangle behind a modifier's content. dashedBorder hands a
 * DashedBorderDrawer to drawBehind, which calls invoke with the current DrawScope on every draw
 * pass.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind

class DashedBorderDrawer(
    private val strokeWidth: Dp,
    private val cornerRadius: Dp,
    private val color: Color,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val canvas = drawScope.drawContext.canvas
        val paint = Paint()
        paint.strokeWidth = with(drawScope) { strokeWidth.toPx() }
        paint.color = color
        paint.style = PaintingStyle.Stroke
        // Both intervals are 10 px, so dashes and gaps alternate at 10 px each from phase 0,
        // whatever the screen density.
        val intervals = FloatArray(2) { 10.0f }
        paint.pathEffect = PathEffect.dashPathEffect(intervals, 0.0f)
        // The rectangle is inset by one full stroke width, and a stroke is centred on its path. So
        // a 4 px stroke on a 200×100 area covers 2 to 6 px in from each edge and stays inside the
        // bounds.
        canvas.drawRoundRect(
            left = with(drawScope) { strokeWidth.toPx() },
            top = with(drawScope) { strokeWidth.toPx() },
            right = drawScope.size.width - with(drawScope) { strokeWidth.toPx() },
            bottom = drawScope.size.height - with(drawScope) { strokeWidth.toPx() },
            radiusX = with(drawScope) { cornerRadius.toPx() },
            radiusY = with(drawScope) { cornerRadius.toPx() },
            paint = paint,
        )
    }
}

/**
 * Draws a dashed rounded border behind the content.
 */
fun Modifier.dashedBorder(strokeWidth: Dp, cornerRadius: Dp, color: Color): Modifier =
    drawBehind(DashedBorderDrawer(strokeWidth, cornerRadius, color))
