package app.text.span

import graphics.Brush
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import geometry.Size
import runtime.derivedStateOf
import runtime.mutableStateOf
import runtime.neverEqualPolicy
import textpaint.applyAlpha

/**
 * Span that paints the text with the shader that [brush] creates for the current size.
 */
class ShaderSpan(
    /**
     * The Brush object to use to paint the text.
     */
    val brush: Brush,
    val alpha: Float
) : CharacterStyle(),
    UpdateAppearance {

    /**
     * Never-equal policy makes every write notify readers, even when the same size is set again.
     */
    val sizeState = mutableStateOf(Size.Unspecified, neverEqualPolicy())

    // No shader while the size is unspecified or empty
    val shader = derivedStateOf {
        // Creating a shader for an unspecified or zero-area size is skipped, leaving the text
        // unshaded.
        if (sizeState.value != Size.Unspecified && !sizeState.value.isEmpty()) {
            brush.createShader(sizeState.value)
        } else {
            null
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.applyAlpha(alpha)

        // Reading the derived state recreates the shader only after the size changes.
        textPaint.shader = shader.value
    }
}
