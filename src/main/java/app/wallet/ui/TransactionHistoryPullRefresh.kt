package app.wallet.ui

import com.bravenor.domain.model.wallet.Transaction
import kotlin.jvm.internal.Lambda
import app.theme.PaddingsLocal.LocalPaddings

/**
 * Pull-to-refresh wrapper with transaction list
 */
internal class TransactionHistoryPullRefresh(
    val pagingItems: N2.a_2<Transaction>,
    val showLoadingState: x0.m0_2<Boolean>,
    val onViewWalletClicked: () -> Unit,
    val onCancelClicked: (Transaction) -> Unit,
    val onRateInfoClicked: () -> Unit
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as x0.j_2
        val changed = (p3 as Number).toInt()
        // Skips only when the change bits masked with 0x51 equal 16 and composer.r() allows
        // skipping.
        if (changed and 0x51 == 16 && composer.r()) {
            composer.v()
        } else {
            val dimensions = composer.w(LocalPaddings)
            // Applies the padding16 value from LocalPaddings to the list's modifier.
            val modifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.d_2.b,
                dimensions.padding16
            )
            // Every optional argument is null or false, and 254 is passed as the defaults mask.
            f0.b_2.a(
                modifier, null, null, false, null, null, null, false,
                TransactionListContent(pagingItems, showLoadingState, onViewWalletClicked, onCancelClicked, onRateInfoClicked),
                composer, 0, 254
            )
        }
        return Unit
    }
}
