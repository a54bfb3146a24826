package app.ui2

import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Draws nothing, so no stop indicator appears at the track end.
 */
object LinearProgressIndicatorBlock : Lambda<Unit>(1), Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
    }
}
