/*
 * Collects a Boolean flow and forwards each value to the host's onLoadingChanged. Equality and
 * hashCode depend only on that bound function reference.
 */
package app.ib.promo

import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class LoadingChangedHandler(private val host: IbPromoMaterialsFragment) : FlowCollector<Boolean>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = host::onLoadingChanged

    override suspend fun emit(value: Boolean) {
        host.onLoadingChanged(value)
    }

    /**
     * Two handlers are equal when their delegates are equal, which for bound references means the
     * same host and the same function.
     */
    override fun equals(other: Any?): Boolean {
        return other is FlowCollector<*> &&
                other is FunctionAdapter &&
                this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
