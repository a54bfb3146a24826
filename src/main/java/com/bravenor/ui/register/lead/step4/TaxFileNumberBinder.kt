package com.bravenor.ui.register.lead.step4

import androidx.core.view.isVisible
import com.bravenor.databinding.FragmentLeadStep4Binding

/**
 * Same rendering as the other India ID binders, applied to the tax file number views.
 */
class TaxFileNumberBinder internal constructor(
    private val fragment: LeadStep4Fragment,
    private val binding: FragmentLeadStep4Binding,
) : (IdFieldItem.IndiaIdField) -> Unit {
    override fun invoke(item: IdFieldItem.IndiaIdField) {
        binding.taxFileNumberCheckBox.isChecked = item.isSelected
        binding.taxFileNumberCheckBox.setText(item.label)

        val layout = binding.taxFileNumberLayoutView
        val input = binding.taxFileNumberEditText

        // Hidden whenever the item is not selected. The text is still pushed into the hidden
        // input.
        layout.isVisible = item.isSelected
        // Don't overwrite what the user is typing
        if (!input.isFocused) {
            input.setText(item.text)
        }
        // Clears the placeholder when the item has none.
        layout.placeholderText = item.placeholder ?: ""
        fragment.bindIdField(layout, item)
    }
}
