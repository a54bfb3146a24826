package addbalance

import app.demoaccount.AddDepositUseCase
import androidx.lifecycle.viewModelScope
import app.ui3.BaseViewModel
import kotlinx.coroutines.launch

class AddBalanceViewModel(
    val addDepositUseCase: AddDepositUseCase
) : BaseViewModel<AddBalanceState, AddBalanceAction>(AddBalanceState(0)) {
    /**
     * Starts empty, with -1 as the platform id until it is set.
     */
    var amount: String = ""
    var platformId: Int = -1
    var accountId: String = ""

    /**
     * Stores the typed amount; anything that is not a number above zero shows the amount error and
     * keeps the confirm button disabled.
     */
    fun onAmountChanged(value: String) {
        amount = value
        val showAmountError = (value.toDoubleOrNull() ?: 0.0) <= 0.0
        setState(AmountChangedUpdater(value, showAmountError))
    }

    /**
     * Asks for confirmation only while the entered amount is valid.
     */
    fun validateBalance() {
        if (stateFlow.value.confirmButtonEnabled) {
            sendAction(AddBalanceAction.NavigateToConfirmDialog)
        }
    }

    fun addFunds(amount: String, account: String) {
        viewModelScope.launch(block = AddDepositCoroutine(this, account, amount.toDouble()))
    }
}
