package beldevan

/**
 * Ends progress while keeping items unchanged, despite the name.
 */
object ClearItemsReducer
    : Function1<BeldeVanState, BeldeVanState> {
    override fun invoke(state: BeldeVanState): BeldeVanState {
        return state.copy(isInProgress = false)
    }
}
