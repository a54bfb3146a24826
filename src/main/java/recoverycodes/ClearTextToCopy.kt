/*
 * Reducer that returns a copy of the state with the pending copy text cleared.
 */
package recoverycodes

object ClearTextToCopy : (RecoveryCodesState) -> RecoveryCodesState {

    override fun invoke(state: RecoveryCodesState): RecoveryCodesState {
        return state.copy(textToCopy = null)
    }

}
