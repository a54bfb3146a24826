/*
 * A single shared reducer with no fields that marks the screen state as in progress and leaves all
 * other fields unchanged.
 */
package beldevan

class StateReducer private constructor() : Function1<BeldeVanState, BeldeVanState> {
    override fun invoke(state: BeldeVanState): BeldeVanState =
        state.copy(isInProgress = true)

    companion object {
        val instance: StateReducer = StateReducer()
    }
}
