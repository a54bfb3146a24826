/*
 * Reducer hiding the main carousel while keeping its items unchanged.
 */
package app.selranex.ui

internal object ResetState : (SelraNexState) -> SelraNexState {
    override fun invoke(state: SelraNexState) =
        state.copy(isMainCarouselVisible = false)
}
