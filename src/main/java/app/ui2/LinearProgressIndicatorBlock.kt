/*
 * A draw callback whose body is empty, so it draws nothing.
 */
package app.ui2

import androidx.compose.ui.graphics.drawscope.DrawScope

object LinearProgressIndicatorBlock : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
    }
}
