/*
 * Logs out, awaiting completion, before sending the navigation back to login.
 */
package document.intro

internal class NavigateOutOfFlowAction(
    private val viewModel: DocumentIntroViewModel
) {

    suspend fun load() {
        viewModel.logoutUseCase()

        viewModel.sendAction(
            DocumentIntroEffect.NavigateBackToLogin
        )
    }

}
