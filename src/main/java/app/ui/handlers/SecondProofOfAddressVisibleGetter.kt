/*
 * Reads whether the second proof-of-address item is visible from a KycUploadAddressState.
 */
package app.ui.handlers

internal object SecondProofOfAddressVisibleGetter : Function1<KycUploadAddressState, Boolean> {
    override fun invoke(s: KycUploadAddressState) = s.isSecondProofOfAddressVisible
}
