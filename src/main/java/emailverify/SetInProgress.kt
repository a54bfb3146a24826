/*
 * Reducer for setState that copies the state with isInProgress on.
 */
package emailverify

object SetInProgress : (EmailVerifyState) -> EmailVerifyState {

    override fun invoke(state: EmailVerifyState) = state.copy(isInProgress = true)

}
