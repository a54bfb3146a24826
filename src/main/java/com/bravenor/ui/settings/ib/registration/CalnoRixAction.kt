/*
 * Defines the one-off events the registration view model sends its fragment: an error to show, or
 * a destination to open, some carrying the scheme list, selected index, test or scheme they need.
 */
package com.bravenor.ui.settings.ib.registration

import com.bravenor.domain.model.ib.IbScheme
import com.bravenor.domain.model.register.brisaren.Test

sealed class CalnoRixAction {

    data class ShowError(
        val e: Exception,
    ) : CalnoRixAction()

    data class NavigateToIbProgramChoiceDialog(
        val items: List<IbScheme>,
        val selectedIndex: Int,
    ) : CalnoRixAction()

    data object NavigateToIbInfoPage : CalnoRixAction()

    data object NavigateToIbProgramRewards : CalnoRixAction()

    data object NavigateToMultiTierProgram : CalnoRixAction()

    data class NavigateToIBQuestionnaire(
        val test: Test,
        val ibProgram: IbScheme,
    ) : CalnoRixAction()
}
