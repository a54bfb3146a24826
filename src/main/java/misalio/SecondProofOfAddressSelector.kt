package misalio

import com.bravenor.domain.model.document.Document

/**
 * Selector for the second proof-of-address document.
 */
internal object SecondProofOfAddressSelector : (MisaLioState) -> Document? {

    override fun invoke(state: MisaLioState): Document? = state.secondProofOfAddress
}
