package misalio

import com.bravenor.domain.model.document.Document

/**
 * Selector for the first proof-of-address document.
 */
internal object FirstProofOfAddressSelector : (MisaLioState) -> Document? {

    override fun invoke(state: MisaLioState): Document? = state.firstProofOfAddress
}
