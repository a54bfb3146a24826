/*
 * Reducer that only sets inProgress to true, like SetLoadingState(true).
 */
package app.selranex.ui

internal object ShowLoading : (SelraNexState) -> SelraNexState {
    override fun invoke(state: SelraNexState) =
        state.copy(inProgress = true)
}
