/*
 * Dispatches a one-argument function reference by kind: kind 0 passes an integer to the account
 * view model's platform selection, and any other kind opens a URL from a fragment.
 */
package dashboard.account

import ui.util.openUrl

class AccountDelegateFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    kotlin.jvm.functions.Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (receiver as dashboard.account.AccountViewModel).onPlatformSelected((p1 as kotlin.Number).toInt());
                return kotlin.Unit;
            }
        }
        (receiver as androidx.fragment.app.Fragment).openUrl(p1 as kotlin.String);
        return kotlin.Unit;
    }
}
