package calnorix

import app.toolbar.BaseToolbarFragment
import app.toolbar.ToolbarStateSelector
import com.google.android.material.appbar.MaterialToolbar
import toolbarbinding.ToolbarBindingConsumer
import ui.util.StateObserverScope

/**
 * The else type of StateObserverLauncher (toolbar state), moved here unchanged: nothing constructs
 * it and it names a consumer (toolbarbinding.ToolbarBindingConsumer) that the tree lacks, so this
 * file stays out of the build.
 */
internal class StateObserverLauncherLeftOut(
    private val type: Int,
    private val target: Any,
    private val extra: Any
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        when (type) {
            else -> {
                // Any other type binds toolbar state to the given toolbar.
                val stateObserverScope = scope as StateObserverScope
                stateObserverScope.observe(
                    stateObserverScope.mapState(ToolbarStateSelector),
                    ToolbarBindingConsumer(5, target as BaseToolbarFragment, extra as MaterialToolbar)
                )
            }
        }
    }
}
