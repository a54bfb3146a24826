package com.bravenor.ui.register.lead.step1

import com.bravenor.domain.model.Gender
import databinding.StepFormBinding
import kotlinx.coroutines.flow.FlowCollector

class LeadStep1StateRenderer(
    private val binding: StepFormBinding,
    private val fragment: LeadStep1Fragment
) : FlowCollector<LeadStep1State.PrefilledUser?> {

    override suspend fun emit(value: LeadStep1State.PrefilledUser?) {
        // Null means nothing to prefill; the fields keep whatever the user typed.
        if (value == null) return

        with (binding) {
            // Both radios are set, so a null or other gender leaves neither checked.
            radioFour.isChecked = value.gender == Gender.FEMALE
            radioThree.isChecked = value.gender == Gender.MALE

            etInputFirstName.setText(value.firstName)
            etInputLastName.setText(value.lastName)

            // A null middle name leaves the field untouched rather than clearing it.
            value.middleName?.let {
                etInputMiddleName.setText(it)
            }
        }
    }
}
