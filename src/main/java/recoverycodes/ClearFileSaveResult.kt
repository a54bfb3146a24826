/*
 * Reducer that returns a copy of the state with the file save result cleared.
 */
package recoverycodes

object ClearFileSaveResult : (RecoveryCodesState) -> RecoveryCodesState {

    override fun invoke(state: RecoveryCodesState): RecoveryCodesState {
        return state.copy(fileSaveResult = null)
    }

}
