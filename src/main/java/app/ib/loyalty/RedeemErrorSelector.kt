/*
 * Maps a program state to its reward redemption error, which is null when none is set.
 */
package app.ib.loyalty

internal class RedeemErrorSelector : (SolvoViaProgramState) -> Exception? {
    override fun invoke(it: SolvoViaProgramState): Exception? = it.redeemRewardError

    companion object {
        val INSTANCE = RedeemErrorSelector()
    }
}
