/*
 * Selects the EU and UK flags together as one pair, with EU first.
 */
package lead

object SelectEuAndUk : (LeadStep2State) -> Pair<Boolean, Boolean> {
    override fun invoke(state: LeadStep2State): Pair<Boolean, Boolean> = with(state) {
        isEU to isUK
    }
}
