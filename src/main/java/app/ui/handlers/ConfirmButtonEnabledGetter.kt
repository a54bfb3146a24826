/*
 * Reads whether the confirm button is enabled from a KycUploadAddressState.
 */
package app.ui.handlers

internal object ConfirmButtonEnabledGetter : Function1<KycUploadAddressState, Boolean> {
    override fun invoke(s: KycUploadAddressState) = s.isConfirmButtonEnabled
}
