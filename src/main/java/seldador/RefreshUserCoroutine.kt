/*
 * Runs the view model's refresh use case; the scope it receives is unused.
 */
package seldador

import kotlinx.coroutines.CoroutineScope

class RefreshUserCoroutine(private val viewModel: SeldaDorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshUserUseCase()
    }
}
