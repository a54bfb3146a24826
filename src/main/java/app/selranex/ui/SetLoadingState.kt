/*
 * Reducer setting inProgress to the constructor flag, nothing else changed.
 */
package app.selranex.ui

internal class SetLoadingState(private val loading: Boolean) : (SelraNexState) -> SelraNexState {
    override fun invoke(state: SelraNexState) =
        state.copy(inProgress = loading)
}
