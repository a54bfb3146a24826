package app.ui.bindings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import ui.util.StateObserverScope
import actions.ActionLambda
import callbacks.CallbackLambda
import databinding.ContentBinding
import databinding.LayoutBinding
import listeners.ListenerLambda
import panel.PanelHost
import panel.PanelPrimarySelector
import panel.PanelSecondarySelector
import panel.PanelTertiarySelector
import screen.ScreenHost
import screen.ScreenPrimarySelector
import screen.ScreenSecondarySelector

/**
 * Kinds 3 and 5 of LambdaHandler (screen and panel observers), moved here unchanged: nothing
 * constructs these kinds and they name ActionLambda, CallbackLambda, ListenerLambda, ContentBinding,
 * LayoutBinding and the screen/panel selectors, which the tree lacks, so this file stays out of the build.
 */
internal class LambdaHandlerLeftOut(
    private val kind: Int,
    private val owner: Any?,
    private val extra: Any?,
) : Function1<Any, Any>, Lambda<Any>(1) {
    override fun invoke(value: Any): Any = when (kind) {
        3 -> {
            val orderVolumes = value as StateObserverScope
            orderVolumes.observe(orderVolumes.select(ScreenPrimarySelector), ActionLambda(3, owner as ScreenHost))
            orderVolumes.observe(orderVolumes.select(ScreenSecondarySelector), CallbackLambda(3, extra as ContentBinding))
            Unit
        }
        5 -> {
            val orderStatistics = value as StateObserverScope
            orderStatistics.observe(orderStatistics.select(PanelPrimarySelector), ListenerLambda(4, owner as LayoutBinding))
            orderStatistics.observe(orderStatistics.select(PanelSecondarySelector), ActionLambda(5, extra as PanelHost))
            orderStatistics.observe(orderStatistics.select(PanelTertiarySelector), CallbackLambda(5, extra as PanelHost))
            Unit
        }
        else -> Unit
    }
}
