/*
 * Waits two seconds after an introducing-broker input change, then validates that input through
 * handleBrokerValidation, passing false.
 */
package account.addaccount.coroutines

import com.bravenor.ui.dashboard.account.addaccount.AddAccountViewModel
import kotlinx.coroutines.delay

internal suspend fun AddAccountViewModel.onIbNewInputChanged(ibInput: String) {
    // Debounce the input before validating it
    delay(2000L)
    AddAccountViewModel.handleBrokerValidation(this, ibInput, false)
}
