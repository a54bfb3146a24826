/*
 * A no-argument function reference bound to a WalletViewModel receiver. Invoking it emits an
 * add-wallet dialog event listing the available currencies, but only while no wallet creation is
 * in progress.
 */
package app.wallet

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import dashboard.WalletViewModel

class ShowCurrencyPickerLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        val viewModel: WalletViewModel = receiver as  WalletViewModel
        if (!viewModel.initialized)
            viewModel.sendAction(WalletEvent.ShowAddDialog(viewModel.availableCurrencies))
    }
}
