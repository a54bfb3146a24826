/*
 * A settings button built from an image_row layout that is inflated, added as a child and then
 * bound, with setters for its label, arrow and background.
 */
package com.bravenor.ui.view

import app.ui.binding2.ImageRowBinding2
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bravenor.R

class SettingsActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val binding = ImageRowBinding2.bind(
        LayoutInflater.from(context).inflate(R.layout.image_row, this, false)
            .also { addView(it) }
    )

    /**
     * The background is set on the inflated row, not on this layout: true picks bg_info and false
     * picks bg_warning.
     */
    fun setHighlighted(highlighted: Boolean) {
        binding.root.background =
            if (highlighted) context.getDrawable(R.drawable.bg_info)
            else context.getDrawable(R.drawable.bg_warning)
    }

    fun setText(text: String) {
        binding.label.text = text
    }

    fun setArrowVisible(visible: Boolean) {
        binding.buttonArrow.isVisible = visible
    }
}
