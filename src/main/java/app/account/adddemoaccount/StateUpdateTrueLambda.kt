/*
 * State reducer given to setState that sets the progress flag on a copy.
 */
package app.account.adddemoaccount

internal class StateUpdateTrueLambda : (AddDemoAccountState) -> AddDemoAccountState {
    override fun invoke(state: AddDemoAccountState) = state.copy(isInProgress = true)
}
