package beldevan

/**
 * Ends progress while keeping items unchanged.
 */
object EndProgressReducer
    : Function1<BeldeVanState, BeldeVanState> {
    override fun invoke(state: BeldeVanState): BeldeVanState {
        return state.copy(isInProgress = false)
    }
}
