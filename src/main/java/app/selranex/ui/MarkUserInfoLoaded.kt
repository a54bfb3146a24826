/*
 * Reducer that stops loading and sets isUserInfoLoaded, leaving other IB flags unchanged.
 */
package app.selranex.ui

internal object MarkUserInfoLoaded : (SelraNexState) -> SelraNexState {
    override fun invoke(state: SelraNexState) =
        state.copy(
            inProgress = false,
            ibState = state.ibState.copy(isUserInfoLoaded = true)
        )
}
