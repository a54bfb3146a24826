/*
 * Builds a bottom-sheet row from an inflated layout with an icon and a title, adding that layout
 * as its only child. The binding property is initialized before the init block because it is
 * declared first, and the init block uses it. The XML attributes can set the icon, the text and a
 * red error tint. After that, setIcon, setTitle and setViewAlpha change the same two views.
 */
package com.bravenor.ui.view.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.bravenor.R
import app.ui.binding2.ImageTextBinding

class BottomSheetRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    // Inflates the row layout, attaches it and binds its child views
    private val binding: ImageTextBinding =
        LayoutInflater.from(context).inflate(R.layout.view_bottom_sheet_row, this, false)
            .let { root ->
                addView(root)
                // missingId moves to the next ID after each successful lookup, so the exception
                // names the first view that is absent. The divider is only checked for presence
                // and is not kept.
                var missingId = R.id.divider
                if (ViewBindings.findChildViewById<View>(root, R.id.divider) != null) {
                    missingId = R.id.row_image
                    val icon = ViewBindings.findChildViewById<ImageView>(root, R.id.row_image)
                    if (icon != null) {
                        missingId = R.id.row_text
                        val text = ViewBindings.findChildViewById<TextView>(root, R.id.row_text)
                        if (text != null) {
                            // Throws ClassCastException if the inflated root is not a
                            // ConstraintLayout.
                            root as ConstraintLayout
                            return@let ImageTextBinding(icon, text)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(missingId)
                )
            }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.BottomSheetRowView, 0, 0).also { ta ->
            ta.getDrawable(R.styleable.BottomSheetRowView_bottom_sheet_row_image)?.let {
                binding.iconImage.setImageDrawable(it)
            }
            ta.getText(R.styleable.BottomSheetRowView_bottom_sheet_row_text)?.let {
                binding.titleText.text = it
            }
            // The log-out flag tints both the text and the icon with the same error color,
            // overriding any tint from the layout.
            if (ta.getBoolean(R.styleable.BottomSheetRowView_bottom_sheet_is_log_out, false)) {
                val color = ContextCompat.getColor(context, R.color.redError)
                binding.titleText.setTextColor(color)
                binding.iconImage.setColorFilter(color)
            }
            ta.recycle()
        }
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
    }

    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    fun setViewAlpha(isEnabled: Boolean) {
        // Disabled rows show at 30% opacity. Only alpha changes, so clickability and the enabled
        // state are left untouched.
        binding.iconImage.alpha = if (isEnabled) 1f else 0.3f
        binding.titleText.alpha = if (isEnabled) 1f else 0.3f
    }

    companion object {}
}
