package app.wallet.ui

import com.bravenor.domain.model.wallet.Transaction
import kotlin.jvm.internal.Lambda

/**
 * Recomposes one transaction row by calling TransactionDetails again with the same arguments it
 * was first drawn with.
 */
internal class TransactionItemContent(
    val modifier: J0.k_2?,
    val transaction: Transaction,
    val index: Int,
    val onCancelClicked: (Transaction) -> Unit,
    val onRateInfoClicked: () -> Unit,
    val changed: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as x0.j_2
        // Sets bit 0 of the stored flags before passing them on, so the row is forced to redraw.
        val i = D1.n_2.f(changed or 1)
        TransactionDetails(modifier, transaction, index, onCancelClicked, onRateInfoClicked, composer, i)
        return Unit
    }
}
