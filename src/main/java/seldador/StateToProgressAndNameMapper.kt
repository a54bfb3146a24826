/*
 * Pairs the progress flag with the payment agent name for one observer.
 */
package seldador

object StateToProgressAndNameMapper : (SeldaDorState) -> Pair<Boolean, String?> {
    override fun invoke(state: SeldaDorState): Pair<Boolean, String?> {
        return Pair(state.isInProgress, state.paName)
    }
}
