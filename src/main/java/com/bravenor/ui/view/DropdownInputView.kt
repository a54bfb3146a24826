/*
 * An input field built from two layouts, an enabled dropdown layout and a disabled one, only one
 * of which is shown at a time. Text and hint are written to both layouts so switching between them
 * keeps them in step. When reading the text, inputOne is checked first and the dropdown second.
 * The click action for opening a picker is attached only to the enabled layout.
 */
package com.bravenor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bravenor.R
import app.ui.binding2.DropdownInputBinding
import ui.util.formatResourceWithText
import ui.util.setClickActionAndDisableMovement
import widget.StateSavingConstraintLayout

class DropdownInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : StateSavingConstraintLayout(context, attrs, 0) {

    private val binding = DropdownInputBinding.inflate(LayoutInflater.from(context), this, true)

    var text: String?
        get() = (binding.inputOne.text?.takeIf { it.isNotEmpty() } ?: binding.dropdown.text).toString().takeIf { it.isNotEmpty() }
        set(value) {
            binding.inputOne.setText(value)
            binding.dropdown.setText(value)
        }

    var hint: CharSequence?
        get() = binding.enabledDropdownLayout.hint
        set(value) {
            binding.enabledDropdownLayout.hint = value
            binding.disabledDropdownLayout.hint = value
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DropdownInputView, 0, 0).apply {
            getText(0)?.let { hint = it }
            recycle()
        }
    }

    fun localizeHint() {
        // The current hint, or an empty string when there is none, is passed through
        // formatResourceWithText and stored on both layouts.
        hint = context.formatResourceWithText(hint ?: "")
    }

    override fun setEnabled(enabled: Boolean) {
        // Enabling shows the dropdown layout and hides the disabled one. Super is not called, so
        // the view's own enabled flag does not change.
        binding.disabledDropdownLayout.isGone = enabled
        binding.enabledDropdownLayout.isVisible = enabled
    }

    // Moves focus back to this field, e.g. after its picker has closed.
    fun forceFocus() {
        binding.dropdown.requestFocus()
    }

    fun setupAsDropdown(onClick: () -> Unit) {
        // The click action is set on the enabled layout only, so it does nothing while the view is
        // disabled.
        binding.enabledDropdownLayout.setClickActionAndDisableMovement(onClick)
    }
}
