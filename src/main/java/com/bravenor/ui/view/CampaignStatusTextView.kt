/*
 * A text view whose companion builds its outlined background. The helper takes the
 * bg_campaign_status shape and gives it a 1dp stroke in the requested colour.
 */
package com.bravenor.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bravenor.R
import kotlin.math.roundToInt

class CampaignStatusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatTextView(context, attrs, 0) {

    companion object {

        fun createStrokeDrawable(context: Context, @ColorInt strokeColor: Int): GradientDrawable {
            // 1dp is converted to pixels and rounded; at a density of 2.75 this gives 2.75, which
            // becomes 3 px.
            val strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics
            ).roundToInt()

            // The cast expects the resource to inflate to a GradientDrawable; any other drawable
            // type throws ClassCastException.
            return (ContextCompat.getDrawable(context, R.drawable.bg_campaign_status) as GradientDrawable).apply {
                // Without mutate, setting the stroke would change the constant state shared by
                // other drawables loaded from the same resource.
                mutate()
                setStroke(strokeWidth, strokeColor)
            }
        }
    }
}
