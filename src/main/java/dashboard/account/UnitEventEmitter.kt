/*
 * No-argument callback that sends NavigationEvent.LeverageInfoDialog through the bound
 * AccountViewModel's sendAction. Every call sends it again, with no deduplication here.
 */
package dashboard.account

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class UnitEventEmitter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        val vm = this.receiver as AccountViewModel
        vm.sendAction(NavigationEvent.LeverageInfoDialog)
    }
}
