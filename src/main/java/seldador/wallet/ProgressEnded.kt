package seldador.wallet

/**
 * Reducer used after a wallet is created; it clears only the progress flag.
 */
object ProgressEnded : Function1<PaWalletState, PaWalletState> {
    override fun invoke(it: PaWalletState) = it.copy(isInProgress = false)
}
