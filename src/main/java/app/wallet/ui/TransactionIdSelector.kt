package app.wallet.ui

import com.bravenor.domain.model.wallet.Transaction
import kotlin.jvm.internal.Lambda

internal object TransactionIdSelector : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The row key is the transaction id, so two transactions with the same id get the same key.
     */
    override fun invoke(p1: Any?): Any? = (p1 as Transaction).id
}
