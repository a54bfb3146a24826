package addbalance

import app.demoaccount.AddDepositUseCase
import app.ui3.BaseViewModel

class AddBalanceViewModel(
    val addDepositUseCase: AddDepositUseCase
) : BaseViewModel<AddBalanceState, AddBalanceAction>(AddBalanceState(0)) {
    /**
     * Starts empty, with -1 as the platform id until it is set.
     */
    var amount: String = ""
    var platformId: Int = -1
    var accountId: String = ""
}
