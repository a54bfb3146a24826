/*
 * State reducer given to setState that clears the progress flag on a copy.
 */
package app.account.adddemoaccount

internal class StateUpdateFalseLambda : (AddDemoAccountState) -> AddDemoAccountState {
    override fun invoke(state: AddDemoAccountState) = state.copy(isInProgress = false)
}
