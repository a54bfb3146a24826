/*
 * Maps a program state to its tiers error, which is null when none is set.
 */
package app.ib.loyalty

internal class TiersErrorSelector : (SolvoViaProgramState) -> Exception? {
    override fun invoke(it: SolvoViaProgramState): Exception? = it.loyaltyTiersError

    companion object {
        val INSTANCE = TiersErrorSelector()
    }
}
