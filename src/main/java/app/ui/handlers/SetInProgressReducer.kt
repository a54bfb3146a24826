/*
 * Marks the screen busy during uploads and leaves the other fields unchanged.
 */
package app.ui.handlers

internal object SetInProgressReducer : (KycUploadAddressState) -> KycUploadAddressState {
    override fun invoke(state: KycUploadAddressState) = state.copy(
        isInProgress = true,
    )
}
