/*
 * Reducer for setState that copies the state with isInProgress off.
 */
package emailverify

object ClearInProgress : (EmailVerifyState) -> EmailVerifyState {

    override fun invoke(state: EmailVerifyState) = state.copy(isInProgress = false)

}
