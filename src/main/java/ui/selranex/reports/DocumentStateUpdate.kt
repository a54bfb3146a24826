package ui.selranex.reports

import app.ui.handlers.KycUploadAddressState
import app.ui.handlers.KycUploadAddressViewModel

/**
 * Enables confirm once a first proof of address is chosen; reads the view model when it runs.
 */
class DocumentStateUpdate(
    private val viewModel: KycUploadAddressViewModel,
) : (KycUploadAddressState) -> KycUploadAddressState {
    override fun invoke(state: KycUploadAddressState): KycUploadAddressState =
        state.copy(isConfirmButtonEnabled = viewModel.firstDocument != null)
}
