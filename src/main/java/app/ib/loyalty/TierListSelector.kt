/*
 * Maps a program state to its tier list, which is empty by default, with one shared INSTANCE.
 */
package app.ib.loyalty

internal class TierListSelector : (SolvoViaProgramState) -> List<SolvoViaTierItem> {
    override fun invoke(it: SolvoViaProgramState): List<SolvoViaTierItem> = it.loyaltyTierList

    companion object {
        val INSTANCE = TierListSelector()
    }
}
