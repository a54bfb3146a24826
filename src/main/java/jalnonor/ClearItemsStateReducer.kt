/*
 * Sets the filter count to zero and hides the reset button. All other fields keep their values,
 * including clientIds and items.
 */
package jalnonor

internal object ClearItemsStateReducer : (JalnoNorState) -> JalnoNorState {
    override fun invoke(state: JalnoNorState): JalnoNorState =
        state.copy(
            nrOfFilterItems = 0,
            isResetButtonVisible = false
        )
}
