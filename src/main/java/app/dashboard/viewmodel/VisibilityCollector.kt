/*
 * One FlowCollector that applies each value to a binding chosen by kind. The target must be that
 * kind's binding type and the value must be the matching type, or the casts throw.
 */
package app.dashboard.viewmodel

import android.view.View
import androidx.core.view.isGone
import app.ui.binding2.DropdownFormBinding
import app.ui.binding2.AccountFormBinding
import app.ui.binding2.ExchangeTransferBinding
import app.ui.binding2.TabsScreenBinding
import kotlinx.coroutines.flow.FlowCollector

class VisibilityCollector(private val kind: Int, private val target: Any?) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val isLoading = value as Boolean
                (target as TabsScreenBinding).run {
                    // A true value hides the timer and enables the third button; a false value
                    // shows the timer and disables the button.
                    timer.isGone = isLoading
                    thirdButton.isEnabled = isLoading
                }
            }
            1 -> {
                val agentPublicId = value as String?
                (target as AccountFormBinding).agentView.text = agentPublicId
            }
            2 -> {
                val isValid = value as Boolean
                (target as ExchangeTransferBinding).submitButton.isEnabled =
                    isValid
            }
            else -> {
                // Uses INVISIBLE rather than GONE, so verifyView keeps its layout space while
                // hidden; every kind above 2 lands in this branch.
                val isVisible = value as Boolean
                (target as DropdownFormBinding).verifyView.visibility = if (!isVisible) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }
        }
    }
}
