/*
 * A radio button with a label that keeps no state of its own. isChecked reads and writes the inner
 * radio directly, and the listener is attached to that radio's clicks, so it fires on taps that
 * reach the radio view.
 */
package com.bravenor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding2.RadioOption2Binding
import widget.StateSavingConstraintLayout

class CustomRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : StateSavingConstraintLayout(context, attrs, 0) {

    private val binding: RadioOption2Binding =
        RadioOption2Binding.inflate(LayoutInflater.from(context), this, true)

    fun setText(text: String?) {
        binding.optionLabel.text = text
    }

    var isChecked: Boolean
        get() = binding.optionRadio.isChecked
        set(value) {
            binding.optionRadio.isChecked = value
        }

    fun setOnCheckedListener(listener: OnClickListener) {
        binding.optionRadio.setOnClickListener(listener)
    }
}
