/*
 * Reads the second proof-of-address document, which may be null, from a KycUploadAddressState.
 */
package app.ui.handlers

import com.bravenor.domain.model.document.Document

internal object SecondProofOfAddressGetter : Function1<KycUploadAddressState, Document?> {
    override fun invoke(s: KycUploadAddressState) = s.secondProofOfAddress
}
