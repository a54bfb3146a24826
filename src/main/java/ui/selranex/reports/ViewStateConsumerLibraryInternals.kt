package ui.selranex.reports

import app.toolbar.BaseToolbarFragment
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.material.appbar.MaterialToolbar

/**
 * The else kind of ViewStateConsumer, moved here unchanged: it attaches a badge through the Material
 * library's obfuscated private badge internals (g5.a_2, g5.c_2), so this file stays out of the
 * build.
 */
class ViewStateConsumerLibraryInternals(
    private val kind: Int,
    private val view: Any,
    private val fragment: Any,
) : FlowCollector<Any?> {
    /**
     * kind picks the branch. The roles of view and fragment change: in kinds 2 and 4 the fragment
     * arrives as view and the binding as fragment.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            else -> { val show = value as Boolean
                val f = view as BaseToolbarFragment
                // A false value does nothing, so any badge already added stays in place.
                if (show) {
                    val context = f.requireContext()
                    val badge = g5.a_2(context, null)
                    val toolbar = fragment as MaterialToolbar
                    // This is posted to the toolbar's queue instead of running inline.
                    toolbar.post(g5.c_2(toolbar, badge))
                } }
        }
    }
}
