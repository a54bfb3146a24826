/*
 * Ends the progress indicator and leaves every other field as it was.
 */
package app.ui.handlers

internal object ResetStateReducer : (KycUploadAddressState) -> KycUploadAddressState {
    override fun invoke(state: KycUploadAddressState) = state.copy(
        isInProgress = false,
    )
}
