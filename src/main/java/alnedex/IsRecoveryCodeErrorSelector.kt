/*
 * Selector that exposes only whether the recovery code was rejected.
 */
package alnedex

object IsRecoveryCodeErrorSelector : Function1<AlneDexState, Boolean> {
    override fun invoke(state: AlneDexState): Boolean = state.isRecoveryCodeError
}
