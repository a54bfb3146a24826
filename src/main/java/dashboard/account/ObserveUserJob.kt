/*
 * Collects the user flow from the view model's use case and suspends for as long as collection
 * runs. Each emitted user, including null, replaces the view model's client profile.
 */
package dashboard.account

import app.account.model.User
import kotlinx.coroutines.flow.FlowCollector

internal object ObserveUserJob {
  suspend fun observe(viewModel: AccountViewModel) {
    viewModel.observeUserUseCase.create().collect(UserCollector(viewModel))
  }

  private class UserCollector(private val viewModel: AccountViewModel) : FlowCollector<User?> {
    override suspend fun emit(user: User?) {
      viewModel.clientProfile = user
    }
  }
}
