/*
 * Adapts a one-argument String callback to an AccountViewModel: the reference's bound receiver is
 * cast to the view model, and each account id goes to AccountIdClickFunction.
 */
package dashboard.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AdaptedFunctionReference

class AccountIdLauncher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function1<String, Any?> {
    override fun invoke(accountId: String) {
        // The cast fails with an exception unless the reference was bound to an AccountViewModel.
        val viewModel = this.receiver as AccountViewModel
        AccountIdClickFunction(viewModel).invoke(accountId)
    }
}
