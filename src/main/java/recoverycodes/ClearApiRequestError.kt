/*
 * Reducer that returns a copy of the state with the API request error cleared.
 */
package recoverycodes

object ClearApiRequestError : (RecoveryCodesState) -> RecoveryCodesState {

    override fun invoke(state: RecoveryCodesState): RecoveryCodesState {
        return state.copy(apiRequestError = null)
    }

}
