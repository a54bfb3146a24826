/*
 * Only sets the overlay to hidden; all other state fields are copied unchanged.
 */
package app.main

object ClearErrorStateReducer : (MainState) -> MainState {
    override fun invoke(state: MainState): MainState =
        state.copy(
            isOverlayVisible = false,
        )
}
