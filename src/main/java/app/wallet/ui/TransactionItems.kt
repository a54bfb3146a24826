package app.wallet.ui

import com.bravenor.domain.model.wallet.Transaction
import kotlin.jvm.internal.Lambda

internal class TransactionItems(
    val pagingItems: N2.a_2<Transaction>,
    val onCancelClicked: (Transaction) -> Unit,
    val onRateInfoClicked: () -> Unit
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p2 as Number).toInt()
        val composer = p3 as x0.j_2
        var changed = (p4 as Number).toInt()

        // When bits 0x70 carry no information about the index, it is compared now. The result is
        // 32 if it changed and 16 if it did not.
        if (changed and 0x70 == 0) {
            changed = changed or if (composer.h(index)) 32 else 16
        }

        if (changed and 0x2d1 == 144 && composer.r()) {
            composer.v()
        } else {
            // Notify the presenter of the access, then read the snapshot item
            pagingItems.c.c(index)
            val item = pagingItems.d.value[index]
            // Slots that are not loaded yet are null and draw nothing.
            if (item != null) {
                // Moves the index bits left by three into the 0x380 range and adds 0x40. For
                // example, 32 becomes 256 | 64 = 320.
                TransactionDetails(null, item, index, onCancelClicked, onRateInfoClicked, composer, changed shl 3 and 0x380 or 0x40)
            }
        }
        return Unit
    }
}
