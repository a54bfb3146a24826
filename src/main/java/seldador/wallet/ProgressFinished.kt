package seldador.wallet

/**
 * Reducer used when wallet creation is restricted; it hides the progress overlay.
 */
object ProgressFinished : Function1<PaWalletState, PaWalletState> {
    override fun invoke(it: PaWalletState) = it.copy(isInProgress = false)
}
