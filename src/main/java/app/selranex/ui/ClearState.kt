/*
 * Reducer hiding the secondary carousel while keeping its items unchanged.
 */
package app.selranex.ui

internal object ClearState : (SelraNexState) -> SelraNexState {
    override fun invoke(state: SelraNexState) =
        state.copy(isSecondaryCarouselVisible = false)
}
