package app.wallet.ui

import kotlin.jvm.internal.Lambda

internal class LoadingItem(val onViewWalletClicked: () -> Unit) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as f0.c_2
        val composer = p2 as x0.j_2
        val changed = (p3 as Number).toInt()
        // This uses the same skip rule as the refresh indicator: bits masked with 0x5b must equal
        // 18 and composer.r() must allow it.
        if ((if (changed and 0xe == 0) changed or (if (composer.H(itemScope)) 4 else 2) else changed) and 0x5b == 18 && composer.r()) {
            composer.v()
        } else {
            // The fraction 1.0 is passed to the item scope to build the section's modifier.
            ViewWalletSection(itemScope.a(1.0f), onViewWalletClicked, composer, 0)
        }
        return Unit
    }
}
