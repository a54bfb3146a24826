package app.cybero

import com.bravenor.domain.model.ib.IbClient
import kotlin.jvm.internal.Lambda

/**
 * Selector yielding the currency code, or an empty string when currency or its code is null.
 */
object ClientCurrencyCodeGetter : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val client = p1 as IbClient
        return client.currency?.currencyCode.orEmpty()
    }
}
