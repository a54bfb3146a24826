/*
 * Maps toolbar menu clicks to actions for one of two targets chosen by kind. For NciFailFragment
 * it sends actions through the fragment's view model, and for a MainToolbarMenuViewModel it emits
 * them into extendedActions. Menu ids a target does not handle return false, so the toolbar treats
 * those clicks as unhandled.
 */
package app.ui.nci

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.bravenor.R
import com.bravenor.ui.register.document.nci.fail.NciFailFragment
import app.toolbar.MainToolbarMenuViewModel
import app.toolbar.ToolbarAction

/** [kind] selects which target this listener serves: 0 is [NciFailFragment], anything else [MainToolbarMenuViewModel]. */
class ToolbarMenuItemListener(
    val kind: Int,
    val target: Any,
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (kind) {
            0 -> {
                val fragment = target as NciFailFragment
                when (menuItem.itemId) {
                    R.id.action_warning -> {
                        val vm = fragment.viewModel
                        val riskWarningText = vm.riskWarningLabel
                        vm.sendAction(NciFailAction.NavigateToRiskWarning(riskWarningText))
                    }
                    R.id.action_live_chat -> {
                        val vm = fragment.viewModel
                        // Without user info the click is still reported as handled but no chat
                        // opens, and a missing email becomes an empty string.
                        val userInfo = vm.userInfo ?: return true
                        vm.sendAction(
                            NciFailAction.NavigateToLiveChat(
                                visitorName = userInfo.firstName,
                                visitorEmail = userInfo.email.orEmpty(),
                                groupId = userInfo.legalEntity.liveChatGroupId,
                            )
                        )
                    }
                    else -> return false
                }
                return true
            }
            else -> {
                val vm = target as MainToolbarMenuViewModel<*, *>
                when (menuItem.itemId) {
                    R.id.action_live_chat -> {
                        // As in the fragment branch, no user means the click is consumed with
                        // nothing emitted.
                        val userInfo = vm.user ?: return true
                        vm.extendedActions.tryEmit(
                            ToolbarAction.NavigateToLiveChat(
                                userInfo.firstName,
                                userInfo.email.orEmpty(),
                                userInfo.legalEntity.liveChatGroupId,
                            )
                        )
                    }
                    // The bell opens the notification centre.
                    R.id.main_menu_notifications -> vm.extendedActions.tryEmit(ToolbarAction.ToolbarDefaultAction)
                    R.id.action_profile -> {
                        // Profile opens only when a user is loaded, and otherwise the click is
                        // still consumed.
                        if (vm.user != null) {
                            vm.extendedActions.tryEmit(ToolbarAction.OpenProfile)
                        }
                    }
                    else -> return false
                }
                // Reaching here means the id matched a case, so the click counts as handled even
                // if nothing was emitted.
                return true
            }
        }
    }
}
