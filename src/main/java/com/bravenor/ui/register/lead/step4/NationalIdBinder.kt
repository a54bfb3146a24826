package com.bravenor.ui.register.lead.step4

import androidx.core.view.isVisible
import com.bravenor.databinding.FragmentLeadStep4Binding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the NationalIdSelector output. A null value hides the national ID input entirely.
 */
internal class NationalIdBinder<T> internal constructor(
    private val fragment: LeadStep4Fragment,
    private val binding: FragmentLeadStep4Binding,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An unchecked cast: an emitted value that is not a NationalIdSection or null throws
        // ClassCastException.
        value as IdSection.NationalIdSection?

        val nationalIdLayout = binding.nationalIdLayoutView.apply {
            isVisible = value != null
        }

        // When the value is null, only visibility changes. Text and placeholder keep their last
        // values.
        if (value != null) {
            val nationalIdInput = binding.nationalIdEditText
            val item = value.item
            // Don't overwrite what the user is typing
            if (!nationalIdInput.isFocused) {
                nationalIdInput.setText(item.text)
            }
            nationalIdLayout.placeholderText = item.placeholder ?: ""
            fragment.bindIdField(nationalIdLayout, item)
        }
    }
}
