/*
 * A checkbox with a label, configured from three styled attributes: label text (index 2), initial
 * checked state (index 0) and clickability (index 1, true by default). Clicks report the new
 * checked value to a Boolean callback through CheckboxClickListener.
 */
package com.bravenor.ui.view

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bravenor.R
import app.ui.binding2.ViewCustomCheckboxBinding
import widget.CheckboxClickListener
import widget.StateSavingConstraintLayout

class CustomCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : StateSavingConstraintLayout(context, attrs, 0) {

    internal val binding: ViewCustomCheckboxBinding =
        ViewCustomCheckboxBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CustomCheckbox, 0, 0).apply {
            getText(2)?.toString()?.let { setText(it) }
            // DEFAULT_STATE is 0, so the comparison is false and the box starts unchecked unless
            // the attribute says otherwise.
            setChecked(getBoolean(0, DEFAULT_STATE == 1))
            binding.checkBox.isClickable = getBoolean(1, true)
            recycle()
        }
    }

    fun setChecked(value: Boolean) {
        binding.checkBox.isChecked = value
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the inner checkbox changes; super is not called, so the container's own enabled
        // flag stays as it was.
        binding.checkBox.isEnabled = enabled
    }

    fun setOnClickListener(isItemChecked: (Boolean) -> Unit) {
        binding.checkBox.setOnClickListener(CheckboxClickListener(isItemChecked, this))
    }

    fun setText(text: String?) {
        binding.label.text = text
    }

    fun setTextWithLink(text: Spannable) {
        binding.label.run {
            this.text = text
            // LinkMovementMethod makes clickable spans in the label respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }
}
