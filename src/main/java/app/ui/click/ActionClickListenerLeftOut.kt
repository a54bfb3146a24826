package app.ui.click

import android.view.View
import ui.selranex.reports.BrisaRenPageFragment
import ui.selranex.reports.TestPageAction

/**
 * Kind 1 of ActionClickListener, moved here unchanged: nothing constructs that kind and it names
 * TestPageAction.OpenTest and a test on the reports view model, which the tree lacks (another
 * version of that screen), so this file stays out of the build.
 */
public class ActionClickListenerLeftOut(@JvmField public val kind: Int, @JvmField public val owner: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                val fragment = owner as BrisaRenPageFragment
                with(fragment.viewModel) {
                    this.sendAction(TestPageAction.OpenTest((test)))
                }
            }
        }
    }
}
