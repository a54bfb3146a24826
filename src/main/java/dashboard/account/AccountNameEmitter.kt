/*
 * Turns an account name into a request for the demo-account password dialog, sending a
 * NavigationEvent.DemoAccountPasswordDialog through the bound AccountViewModel's sendAction.
 */
package dashboard.account

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class AccountNameEmitter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Any?> {
    override fun invoke(accountName: String) {
        val vm = this.receiver as AccountViewModel
        val event = NavigationEvent.DemoAccountPasswordDialog(accountName)
        vm.sendAction(event)
    }
}
