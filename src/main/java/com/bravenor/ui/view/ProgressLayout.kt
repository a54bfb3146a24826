/*
 * A progress panel that stacks its inflated message text at the bottom centre with padding, and
 * can act as an overlay over the content beneath it. Styled attribute 0 gives the initial message,
 * and attribute 1, true by default, turns the overlay on.
 */
package com.bravenor.ui.view

import app.ui.binding2.TextBinding
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.setPadding
import com.bravenor.R

class ProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    private val binding = TextBinding.inflate(LayoutInflater.from(context), this)

    var message: CharSequence
        get() = binding.titleText.text
        set(value) {
            binding.titleText.text = value
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        val padding = context.resources.getDimensionPixelSize(R.dimen.base_pad_3)
        setPadding(padding)
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressLayout,
            0,
            0
        ).run {
            with(binding) {
                titleText.text = getText(0)
            }

            setOverlayVisible(getBoolean(1, true))

            recycle()
        }
    }

    /**
     * True shows the panel; false removes it from layout with GONE rather than INVISIBLE.
     */
    fun onStateSet(inProgress: Boolean) {
        visibility = if (inProgress) VISIBLE else GONE
    }

    private fun setOverlayVisible(overlayVisible: Boolean) {
        // Because the panel is clickable and focusable, it takes touches and focus, so views under
        // a visible overlay do not react; the elevation lifts it above siblings at lower
        // elevation.
        isClickable = overlayVisible
        isFocusable = overlayVisible
        setBackgroundColor(if (overlayVisible) context.getColor(R.color.progress_overlay) else Color.TRANSPARENT)
        elevation = if (overlayVisible) resources.getDimension(R.dimen.elevation) else 0f
    }
}
