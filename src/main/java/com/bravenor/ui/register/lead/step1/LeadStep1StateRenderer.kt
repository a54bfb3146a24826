/*
 * Writes prefill data into the step-1 form fields each time a value is collected, and skips nulls.
 */
package com.bravenor.ui.register.lead.step1

import com.bravenor.domain.model.Gender
import com.bravenor.databinding.FragmentLeadStep1Binding
import kotlinx.coroutines.flow.FlowCollector

class LeadStep1StateRenderer(
    private val binding: FragmentLeadStep1Binding,
    private val fragment: LeadStep1Fragment
) : FlowCollector<LeadStep1State.PrefilledUser?> {

    override suspend fun emit(value: LeadStep1State.PrefilledUser?) {
        if (value == null) return

        with (binding) {
            // A gender other than FEMALE or MALE, including null, leaves both buttons unchecked.
            femaleRadioButton.isChecked = value.gender == Gender.FEMALE
            maleRadioButton.isChecked = value.gender == Gender.MALE

            secondInputEdit.setText(value.firstName)
            thirdInputEdit.setText(value.lastName)

            // A missing middle name leaves whatever text the field already holds.
            value.middleName?.let {
                fourthInputEdit.setText(it)
            }
        }
    }
}
