/*
 * Collects the observed-user flow for as long as the calling coroutine runs. Each non-null user is
 * mirrored into the view model's fields, then the user is reloaded and the state reset. A null
 * user only clears userInfo; all other fields keep their earlier values.
 */
package misalio

import app.account.model.User
import app.support.common.isEuUkOrAs
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveUser(private val viewModel: MisaLioViewModel) {

    suspend operator fun invoke() {
        val flow = viewModel.observeUserUseCase.create()
        val collector = ObserveUserCollector(viewModel)
        flow.collect(collector)
    }

    private class ObserveUserCollector(
        private val viewModel: MisaLioViewModel
    ) : FlowCollector<User?> {

        override suspend fun emit(value: User?) {
            viewModel.userInfo = value
            if (value != null) {
                viewModel.address = value.address
                val phoneNumber = value.phoneNumber
                // The phone number is split across the name fields: firstName gets the number and
                // lastName gets the country code.
                viewModel.firstName = phoneNumber?.number
                viewModel.lastName = phoneNumber?.countryCode
                viewModel.tin = value.taxId
                viewModel.shouldLoad = value.legalEntity.isEuUkOrAs
                // Uses countries loaded beforehand; this is null when no phone code matches or the
                // list is empty.
                viewModel.selectedCountry = viewModel.countries.firstOrNull {
                    it.phoneCode == phoneNumber?.countryCode
                }
                viewModel.reloadUser()
                viewModel.setState(UiStateReset)
            }
        }
    }
}
