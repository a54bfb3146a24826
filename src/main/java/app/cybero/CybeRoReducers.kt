package app.cybero

import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.ib.IbClient
import com.bravenor.domain.model.ib.UserIbProgram

/**
 * Puts the fetched referral link into the state.
 */
internal fun reduceReferralLinkUrl(referralUrl: String): CybeRoState.() -> CybeRoState = {
    copy(referralUrl = referralUrl)
}

/**
 * After the first load of the IB programs: the program can be switched only when there are
 * several, the link is hidden for the Partners legal entity, and the view model's selected
 * program is shown.
 */
internal fun CybeRoViewModel.reduceSuccessfulProgramInitialLoadTrigger(
    ibPrograms: List<UserIbProgram>,
): CybeRoState.() -> CybeRoState {
    val viewModel = this
    return {
        copy(
            isIbProgramSelectionEnabled = ibPrograms.size > 1,
            isLinkVisible = viewModel.user?.legalEntity?.id != LegalEntity.Partners.id,
            selectedIbProgram = viewModel.selectedProgram,
        )
    }
}

/** No clients at all: loading ends and the empty view shows. */
internal val reduceNoClients: CybeRoState.() -> CybeRoState = {
    copy(isInProgress = false, isNoClients = true, items = emptyList())
}

/** Shows the clients that pass the filters, with the number of filters applied. */
internal fun CybeRoViewModel.reduceAllClients(filteredClients: List<IbClient>): CybeRoState.() -> CybeRoState {
    val filterCount = appliedFilters?.nrOfFilterItems ?: 0
    return {
        copy(isInProgress = false, isNoClients = false, items = filteredClients, nrOfFilterItems = filterCount)
    }
}
