/*
 * Selector that reads webPageUrl from the state, giving null when none is set.
 */
package pelletix

object WebPageUrlMapper : (PelleTixProgramState) -> String?{
    override fun invoke(state:PelleTixProgramState):String?{
        return state.webPageUrl
    }
}
