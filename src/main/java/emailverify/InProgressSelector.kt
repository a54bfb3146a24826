/*
 * Selector that reads isInProgress from the state and is used to derive isLoading.
 */
package emailverify

object InProgressSelector : (EmailVerifyState) -> Boolean {

    override fun invoke(state: EmailVerifyState) = state.isInProgress

}
