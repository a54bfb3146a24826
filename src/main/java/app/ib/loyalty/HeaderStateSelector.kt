/*
 * Maps a program state to its header state, with one shared INSTANCE for reuse.
 */
package app.ib.loyalty

internal class HeaderStateSelector : (SolvoViaProgramState) -> HeaderState {
    override fun invoke(it: SolvoViaProgramState): HeaderState = it.headerState

    companion object {
        val INSTANCE = HeaderStateSelector()
    }
}
