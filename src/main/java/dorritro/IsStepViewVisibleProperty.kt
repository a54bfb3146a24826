/*
 * Reads the step-view flag from outro state for OutroStateObserver's mapState.
 */
package dorritro

object IsStepViewVisibleProperty : (BrisaRenSuccessOutroState) -> Boolean {

    override fun invoke(state: BrisaRenSuccessOutroState) = state.isStepViewVisible
}
