/*
 * Runs one of two callbacks chosen by type code. Type 1 receives a StateObserverScope and
 * registers seven observers. Each pairs a selector, passed through mapState, with a collector
 * bound to either the step form binding or the document overview fragment. Any other type receives
 * a DrawScope and draws the given outline in the color the producer returns at that moment.
 */
package app.ui.forms

import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import ui.util.StateObserverScope
import app.ui.binding2.StepFormBinding
import app.ui.listeners.StateCollector
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import ui.selranex.reports.ViewUpdateConsumer

internal class ObserverRegistration(
    private val type: Int,
    private val receiver1: Any?,
    private val receiver: Any?
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            1 -> {
                val `$this$onShown` = p1 as StateObserverScope
                // The receivers swap roles between branches. In type 1, receiver1 is the binding
                // and receiver is the fragment. In the draw branch, receiver1 is the Outline and
                // receiver is the ColorProducer.
                val binding = receiver1 as StepFormBinding
                // Each observe call pairs one mapped slice of state with exactly one collector.
                `$this$onShown`.observe(
                    `$this$onShown`.mapState(document.overview.callbacks.ValuePairSelector()),
                    app.cybero.StateCollector(
                        2,
                        binding
                    )
                )
                // Identifications and addresses go to collectors holding the fragment. The
                // visibility, progress and submit selectors drive collectors holding the binding.
                val fragment = receiver as DocumentOverviewFragment
                `$this$onShown`.observe(
                    `$this$onShown`.mapState(document.overview.callbacks.IdentificationsSelector()),
                    app.cybero.UiStateObserver(1, fragment)
                )
                `$this$onShown`.observe(
                    `$this$onShown`.mapState(document.overview.callbacks.AddressesSelector()),
                    app.cybero.ViewStateBinder(
                        2,
                        fragment
                    )
                )
                `$this$onShown`.observe(
                    `$this$onShown`.mapState(document.overview.callbacks.AddIdProofVisibleSelector()),
                    document.overview.callbacks.ViewStateBinder(
                        0,
                        binding
                    )
                )
                `$this$onShown`.observe(
                    `$this$onShown`.mapState(document.overview.callbacks.AddAddressProofVisibleSelector()),
                    app.readdocument.VisibilityCollector(
                        2,
                        binding
                    )
                )
                `$this$onShown`.observe(
                    `$this$onShown`.mapState(document.overview.callbacks.InProgressSelector()),
                    ViewUpdateConsumer(
                        3,
                        binding
                    )
                )
                `$this$onShown`.observe(
                    `$this$onShown`.mapState(document.overview.callbacks.SubmitEnabledSelector()),
                    app.readdocument.UiStateCollector(
                        1,
                        binding
                    )
                )
            }
            else -> {
                val `$this$onlyWhen` = p1 as DrawScope
                // The color is read on every draw instead of being captured, so a changing
                // producer shows up without rebuilding the outline.
                val color = (receiver as ColorProducer).invoke()
                `$this$onlyWhen`.drawOutline(receiver1 as Outline, color)
            }
        }
    }
}
