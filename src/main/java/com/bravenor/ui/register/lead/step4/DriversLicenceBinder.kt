package com.bravenor.ui.register.lead.step4

import androidx.core.view.isVisible
import com.bravenor.databinding.FragmentLeadStep4Binding

/**
 * Same rendering as the other India ID binders, applied to the driver's licence views.
 */
class DriversLicenceBinder internal constructor(
    private val fragment: LeadStep4Fragment,
    private val binding: FragmentLeadStep4Binding,
) : (IdFieldItem.IndiaIdField) -> Unit {
    override fun invoke(item: IdFieldItem.IndiaIdField) {
        binding.driversLicenceCheckBox.isChecked = item.isSelected
        binding.driversLicenceCheckBox.setText(item.label)

        val layout = binding.driversLicenceNumberLayoutView
        val input = binding.driversLicenceNumberEditText

        // Visibility follows item.isSelected on every emission.
        layout.isVisible = item.isSelected
        // Don't overwrite what the user is typing
        if (!input.isFocused) {
            input.setText(item.text)
        }
        // Passing null clears the placeholder, not keeping the previous one.
        layout.placeholderText = item.placeholder ?: ""
        fragment.bindIdField(layout, item)
    }
}
