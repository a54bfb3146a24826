/*
 * Reducer that marks a recovery codes request as in progress.
 */
package recoverycodes

object GetRecoveryCodesLoading : (RecoveryCodesState) -> RecoveryCodesState {

    override fun invoke(state: RecoveryCodesState): RecoveryCodesState {
        return state.copy(isInProgress = true)
    }

}
