/*
 * Stores each emitted user on the view model, then calls refresh.
 */
package app.cybero

internal suspend fun CybeRoViewModel.observeUser() {
    observeUserUseCase.create().collect {
        user = it
        refresh()
    }
}
