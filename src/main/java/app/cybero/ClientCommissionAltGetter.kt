package app.cybero

import com.bravenor.domain.model.ib.IbClient
import kotlin.jvm.internal.Lambda

/**
 * Selector returning the client's commission value.
 */
object ClientCommissionAltGetter : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val client = p1 as IbClient
        return client.commission
    }
}
