package app.wallet.ui

import kotlin.jvm.internal.Lambda
import app.theme.AppTheme.ColorsLocal

internal class PullToRefreshContent(
    val pullRefreshState: v0.m_2,
    val isRefreshing: x0.m0_2<Boolean>
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val boxScope = p1 as e0.g_2
        val composer = p2 as x0.j_2
        val changed = (p3 as Number).toInt()
        // Skips drawing only when the change bits masked with 0x5b equal 18 and composer.r()
        // allows skipping. Otherwise the indicator is redrawn.
        if ((if (changed and 0xe == 0) changed or (if (composer.H(boxScope)) 4 else 2) else changed) and 0x5b == 18 && composer.r()) {
            composer.v()
        } else {
            val defaults = v0.c_2.a
            val modifier = boxScope.a(J0.k_2.a_2.b, J0.c_2.a_2.b)
            val refreshing = isRefreshing.value
            // Both colors are read from ColorsLocal on every draw, so a theme change also
            // recolors the indicator.
            val containerColor = composer.w(ColorsLocal).n
            val indicatorColor = composer.w(ColorsLocal).q
            defaults.a(pullRefreshState, refreshing, modifier, containerColor, indicatorColor, 0.0f, composer, 0, 32)
        }
        return Unit
    }
}
