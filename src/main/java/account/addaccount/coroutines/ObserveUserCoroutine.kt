/*
 * Takes the first emitted user, stores it, derives a default account category, then loads the
 * initial data; a null user skips all of this.
 */
package account.addaccount.coroutines

import app.support.common.isScAsOrPartners
import com.bravenor.ui.dashboard.account.addaccount.AddAccountViewModel
import kotlinx.coroutines.flow.first

internal suspend fun AddAccountViewModel.observeUser() {
    val latestUser = observeUserUseCase.create().first()

    latestUser?.let { user ->
        this.user = user

        // An existing category is kept. With none, a user with an introducing broker gets MAIN. An
        // isScAsOrPartners entity without a client introducing broker gets NONE. Any other case
        // stays null.
        accountCategory = when {
            accountCategory == null && user.introducingBroker != null -> AccountCategory.MAIN
            accountCategory == null &&
                user.legalEntity?.isScAsOrPartners == true -> {
                if (user.clientIntroducingBroker == null) {
                    AccountCategory.NONE
                } else {
                    accountCategory
                }
            }
            else -> accountCategory
        }
        loadInitialData()
    }
}
