/*
 * Reads the first proof-of-address document, which may be null, from a KycUploadAddressState.
 */
package app.ui.handlers

import com.bravenor.domain.model.document.Document

internal object FirstProofOfAddressGetter : Function1<KycUploadAddressState, Document?> {
    override fun invoke(s: KycUploadAddressState) = s.firstProofOfAddress
}
