package seldador

import kotlinx.coroutines.CoroutineScope

class RefreshUserCoroutine(private val viewModel: SeldaDorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only reads the use case property; nothing is invoked.
        viewModel.refreshUserUseCase
    }
}
