/*
 * Submitting only sends the outro navigation command and changes no state.
 */
package document.overview.callbacks

internal fun DocumentUploadViewModel.submitClickedCoroutine() {
    sendAction(NavigationCommand.NavigateToOutro)
}
