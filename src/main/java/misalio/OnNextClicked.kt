/*
 * Submits at once when the entered number and country code both still equal the stored user's.
 * Otherwise it launches a phone number lookup.
 */
package misalio

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class OnNextClicked(private val viewModel: MisaLioViewModel) {

    operator fun invoke() {
        val firstName = viewModel.firstName
        val userInfo = viewModel.userInfo
        // With no user loaded, this holds only if firstName is also null.
        if (firstName == userInfo?.phoneNumber?.number) {
            val lastName = viewModel.lastName
            val userInfo2 = viewModel.userInfo
            if (lastName == userInfo2?.phoneNumber?.countryCode) {
                viewModel.submit()
                return
            }
        }
        viewModel.viewModelScope.launch {
            LookUpPhoneNumber(viewModel)()
        }
    }
}
