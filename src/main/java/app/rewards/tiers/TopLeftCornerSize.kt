/*
 * Supplies a fixed top-left corner radius that ignores the shape's bounds.
 */
package app.rewards.tiers

import android.graphics.RectF
import com.google.android.material.shape.CornerSize

class TopLeftCornerSize(private val cornerSize: Float) : CornerSize {
    override fun getCornerSize(bounds: RectF): Float = cornerSize
}
