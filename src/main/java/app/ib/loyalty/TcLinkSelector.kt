/*
 * Maps a program state to its terms link, which may be null.
 */
package app.ib.loyalty

internal class TcLinkSelector : (SolvoViaProgramState) -> String? {
    override fun invoke(it: SolvoViaProgramState): String? = it.solvoViaTCLink

    companion object {
        val INSTANCE = TcLinkSelector()
    }
}
