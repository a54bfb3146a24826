/*
 * Forwards a selected platform id to the bound AccountViewModel's onPlatformSelected. The Int is
 * passed unchanged, with no range check in this class.
 */
package dashboard.account

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class IntValueForwarder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Int, Any?> {
    override fun invoke(platformId: Int) {
        (this.receiver as AccountViewModel).onPlatformSelected(platformId)
    }
}
