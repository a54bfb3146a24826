/*
 * Collects flow values and writes each one into a single view of a binding, with kind choosing
 * both the binding type and the view.
 */
package app.cybero

import android.view.View
import app.ui.binding2.IbProgramBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.ProgressBinding2
import app.ui.binding2.TextToolbarBinding
import com.bravenor.domain.model.ib.IbScheme
import com.bravenor.domain.model.ib.UserIbProgram
import kotlinx.coroutines.flow.FlowCollector
import ui.util.setTextIfChanged

class IbProgramObserver(val kind: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> (target as ProfileFormBinding).taxInfoUsTinView.setTextIfChanged(value as String)
            // true shows the progress layout, false removes it from layout with GONE.
            2 -> (target as ProgressBinding2).progressLayout.visibility = (if (value as Boolean) View.VISIBLE else View.GONE)
            0 -> (target as IbProgramBinding).programView.userIbProgram = value as UserIbProgram?
            else -> {
                // A null scheme leaves the toolbar title untouched. The when has no else, so it
                // covers every IbScheme constant, each mapped to its own fixed Int title.
                val arg = value as IbScheme?
                if (arg != null) {
                    (target as TextToolbarBinding).toolbar.setTitle(when (arg) {
                        IbScheme.DEFAULT -> 2131952341
                        IbScheme.MULTI_TIER -> 2131952342
                    })
                }
            }
        }
    }
}
