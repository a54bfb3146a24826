package com.bravenor.ui.register.lead.step4

import androidx.core.view.isVisible
import com.bravenor.databinding.FragmentLeadStep4Binding

/**
 * Renders one India ID field: checkbox state, label, input visibility, text and placeholder.
 */
class VoterIdBinder internal constructor(
    private val fragment: LeadStep4Fragment,
    private val binding: FragmentLeadStep4Binding,
) : (IdFieldItem.IndiaIdField) -> Unit {
    override fun invoke(item: IdFieldItem.IndiaIdField) {
        binding.voterIdCheckBox.isChecked = item.isSelected
        binding.voterIdCheckBox.setText(item.label)

        val layout = binding.voterIdLayoutView
        val input = binding.voterIdEditText

        // The input row is shown only while its checkbox is selected.
        layout.isVisible = item.isSelected
        // Don't overwrite what the user is typing
        if (!input.isFocused) {
            input.setText(item.text)
        }
        // A null placeholder becomes empty text, so an old placeholder never stays behind.
        layout.placeholderText = item.placeholder ?: ""
        fragment.bindIdField(layout, item)
    }
}
