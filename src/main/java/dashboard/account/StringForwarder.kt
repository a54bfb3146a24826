/*
 * Passes an account id straight to the bound AccountViewModel's removeAccountFromLists, with no
 * lookup or check of the id in this class.
 */
package dashboard.account

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class StringForwarder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Any?> {
    override fun invoke(accountId: String) {
        (this.receiver as AccountViewModel).removeAccountFromLists(accountId)
    }
}
