/*
 * Applies a PaintStyle to the TextPaint used for a span of text: FillStyle switches the paint to
 * fill, while StrokeStyle switches it to stroke and copies width, miter, join, cap and path
 * effect. Join and cap values outside the listed cases fall back to MITER and BUTT.
 */
package app.text.span

import drawing.FillStyle
import drawing.PaintStyle
import drawing.StrokeStyle
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import strokejoin.PaintJoin
import strokecap.PaintCap

class PaintStyleSpan(val style: PaintStyle) : CharacterStyle(), UpdateAppearance {
    /**
     * With a null paint, each safe-call assignment is skipped and nothing changes.
     */
    override fun updateDrawState(tp: TextPaint?) {
        when (val style = this.style) {
            FillStyle -> {
                tp?.style = Paint.Style.FILL
            }
            is StrokeStyle -> {
                tp?.style = Paint.Style.STROKE
                tp?.strokeWidth = style.width
                tp?.strokeMiter = style.miter
                tp?.strokeJoin = when (style.join) {
                    PaintJoin.Miter -> Paint.Join.MITER
                    PaintJoin.Round -> Paint.Join.ROUND
                    PaintJoin.Bevel -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                tp?.strokeCap = when (style.cap) {
                    PaintCap.Butt -> Paint.Cap.BUTT
                    PaintCap.Round -> Paint.Cap.ROUND
                    PaintCap.Square -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // A null pathEffect clears any effect already set on the paint.
                tp?.pathEffect = style.pathEffect?.effect
            }
        }
    }
}
