/*
 * Reads whether the add-document button is visible from a KycUploadAddressState.
 */
package app.ui.handlers

internal object AddDocumentButtonVisibleGetter : Function1<KycUploadAddressState, Boolean> {
    override fun invoke(s: KycUploadAddressState) = s.isAddDocumentButtonVisible
}
