/*
 * Reads the in-progress flag from a KycUploadAddressState.
 */
package app.ui.handlers

internal object InProgressGetter : Function1<KycUploadAddressState, Boolean> {
    override fun invoke(s: KycUploadAddressState) = s.isInProgress
}
