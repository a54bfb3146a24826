/*
 * Returns the user's introducing broker code, which is empty when absent.
 */
package account.addaccount.coroutines

object IntroducingBrokerMainSelector : (AddAccountState) -> String {
    override fun invoke(state: AddAccountState): String = state.introducingBrokerMain
}
