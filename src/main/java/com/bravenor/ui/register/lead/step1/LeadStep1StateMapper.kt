/*
 * Rebuilds the whole step-1 state from the view model's current fields; updateState passes it to
 * setState after each change.
 */
package com.bravenor.ui.register.lead.step1

import java.time.ZoneId
import java.time.format.DateTimeFormatter

class LeadStep1StateMapper(
    private val viewModel: LeadStep1ViewModel
) : (LeadStep1State) -> LeadStep1State {

    /**
     * The incoming state is ignored: every field is computed afresh, so the result depends only on
     * the view model.
     */
    override fun invoke(state: LeadStep1State): LeadStep1State {
        return LeadStep1State(
            isNextButtonEnabled = viewModel.isFormFilled() && viewModel.areNamesValid(),
            isFirstNameValid = LeadStep1ViewModel.isNameValid(viewModel.firstName),
            isFirstNameTooShort = LeadStep1ViewModel.isNameTooShort(viewModel.firstName),
            isMiddleNameValid = LeadStep1ViewModel.isNameValid(viewModel.middleName),
            isMiddleNameTooShort = LeadStep1ViewModel.isNameTooShort(viewModel.middleName),
            isLastNameValid = LeadStep1ViewModel.isNameValid(viewModel.lastName),
            isLastNameTooShort = LeadStep1ViewModel.isNameTooShort(viewModel.lastName),
            userDoB = viewModel.userDoB?.let {
                // The date is formatted as day, month and four-digit year with hyphens, in UTC.
                // This matches the UTC-midnight millis the picker returns, so the shown day does
                // not shift in zones behind UTC.
                DateTimeFormatter
                    .ofPattern("dd-MM-yyyy")
                    .withZone(ZoneId.of("UTC"))
                    .format(it)
            },
            riskWarning = viewModel.riskWarning,
            isUsCitizen = viewModel.isUsCitizen,
            prefilledInfo = viewModel.prefilledInfo
        )
    }
}
