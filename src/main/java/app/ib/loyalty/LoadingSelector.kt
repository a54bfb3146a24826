/*
 * Maps a program state to its loading flag, with one shared INSTANCE.
 */
package app.ib.loyalty

internal class LoadingSelector : (SolvoViaProgramState) -> Boolean {
    override fun invoke(it: SolvoViaProgramState): Boolean = it.isLoadingInProgress

    companion object {
        val INSTANCE = LoadingSelector()
    }
}
