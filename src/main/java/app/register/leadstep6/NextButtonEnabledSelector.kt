/*
 * Selector exposing whether the next button is enabled.
 */
package app.register.leadstep6

object NextButtonEnabledSelector : (LeadStep6State) -> Boolean {

    override fun invoke(state: LeadStep6State): Boolean = state.isNextButtonEnabled
}
