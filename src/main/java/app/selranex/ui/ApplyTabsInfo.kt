/*
 * Reducer that ends loading, marks tabs info received and stores the constructor flag as
 * isDralaTorEnabled.
 */
package app.selranex.ui

internal class ApplyTabsInfo(private val contestEnabled: Boolean) : (SelraNexState) -> SelraNexState {
    override fun invoke(state: SelraNexState) =
        state.copy(
            inProgress = false,
            ibState = state.ibState.copy(isTabsInfoReceived = true, isDralaTorEnabled = contestEnabled)
        )
}
