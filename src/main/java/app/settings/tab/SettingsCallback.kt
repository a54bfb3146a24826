/*
 * Runs one no-argument action, chosen by kind, on an untyped target, and returns Unit for kind 0
 * or true for any other kind.
 */
package app.settings.tab

import java.io.Flushable
import com.bravenor.ui.settings.SettingsTabFragment
import kotlin.jvm.functions.Function0

/**
 * Shared no-argument callback; [kind] selects what is done with [target].
 */
internal class SettingsCallback(
    private val kind: Int,
    private val target: Any
) : Function0<Any> {
    override fun invoke(): Any {
        // Each cast assumes the target type that fits the kind; a mismatched target throws
        // ClassCastException.
        when (kind) {
            0 -> {
                (target as SettingsTabFragment).viewModel.onSettingsActionRequested()
                return Unit
            }

            1 -> {
                (target as Flushable).flush()
                return true
            }

            else -> {
                (target as Function0<*>).invoke()
                return true
            }
        }
    }
}
