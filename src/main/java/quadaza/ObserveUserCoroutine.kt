/*
 * Suspends until the use case's flow emits once, stores that first user on the view model, and
 * stops collecting.
 */
package quadaza

import com.bravenor.ui.register.brisaren.upload.QuadaZaViewModel
import kotlinx.coroutines.flow.first

suspend fun observeUser(viewModel: QuadaZaViewModel) {
    viewModel.user = viewModel.observeUserUseCase.create().first()
}
