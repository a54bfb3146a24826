/*
 * Handles toolbar menu taps and bottom navigation selections for whatever the untyped target is.
 * Bottom navigation always treats the target as MainActivity, drops taps that come too close
 * together and rebuilds the chosen destination; toolbar taps use NciDescriptionFragment for type 0
 * and LeadStep3Fragment otherwise, then match the item id. The helper f instead treats the target
 * as curve transfer parameters, so each instance serves only the entry points that match its
 * target.
 */
package app.register.nci

import android.os.SystemClock
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.graphics.colorspace.TransferParameters
import com.google.android.material.navigation.NavigationBarView
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import com.bravenor.ui.register.document.nci.NciDescriptionFragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import register.lead.step3.LeadStep3Navigation
import kotlin.math.pow

class MenuItemClickListener(
    val type: Int,
    val target: Any
) : Toolbar.OnMenuItemClickListener,
    NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val mainActivity = target as MainActivity

        // Ignore taps that come within 500 ms of the previous one
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - mainActivity.lastBackPressTime < 500L) {
            // Returning false leaves the previous bottom navigation item shown as selected.
            return false
        }

        mainActivity.lastBackPressTime = SystemClock.elapsedRealtime()
        val navController = mainActivity.navController
        // Pops down to an existing copy of the tapped destination and then removes that copy too,
        // so the navigate call adds a fresh one: a stack home, a, b with a tapped ends as home, a.
        // When the destination is not on the stack nothing is popped and the new copy goes on top.
        if (navController.popBackStack(item.itemId, false, false)) {
            navController.popBackStack()
        }
        mainActivity.navController.navigate(item.itemId, null, null)
        return true
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (type) {
            0 -> {
                val nciDescriptionFragment = target as NciDescriptionFragment
                // True tells the toolbar the item was consumed; any other id returns false so it
                // can be handled elsewhere.
                return when (item.itemId) {
                    R.id.navLiveChat -> {
                        val viewModel = nciDescriptionFragment.viewModel
                        val user = viewModel.userState
                        // With no user loaded the tap is still consumed but nothing opens; a null
                        // email is sent as an empty string.
                        if (user != null) {
                            viewModel.sendAction(
                                NciDescriptionAction.NavigateToLiveChat(user.fullName, user.email.orEmpty(), user.legalEntity.liveChatGroupId)
                            )
                        }
                        true
                    }
                    R.id.navRiskWarning -> {
                        val viewModel = nciDescriptionFragment.viewModel
                        viewModel.sendAction(NciDescriptionAction.NavigateToRiskWarning(viewModel.stateFlow.value.riskWarning))
                        true
                    }
                    else -> false
                }
            }
            else -> {
                val leadStep3Fragment = target as LeadStep3Fragment
                return when (item.itemId) {
                    R.id.navLiveChat -> {
                        leadStep3Fragment.stepViewModel.openLiveChat()
                        true
                    }
                    R.id.navRiskWarning -> {
                        val viewModel = leadStep3Fragment.stepViewModel
                        // A user without a legal entity also consumes the tap without opening the
                        // warning.
                        val legalEntity = viewModel.user.legalEntity ?: return true
                        val lang = viewModel.stateFlow.value.riskWarning
                        viewModel.sendAction(LeadStep3Navigation.NavigateToRiskWarning(legalEntity, lang))
                        true
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Piecewise curve: from the threshold d up it is a power function, below it linear. For example
     * gamma=2, a=1, b=0, d=0.5, c=0.1 gives f(1)=1 and f(0.2)=0.02.
     */
    fun f(d: Double): Double {
        val ingvCurve = target as TransferParameters

        // x >= d => y = (a * x + b) ^ gamma
        if (d >= ingvCurve.d) {
            // An input exactly at the threshold takes this branch: with a=1, b=0, gamma=2 and
            // threshold 0.5, an input of 0.5 gives 0.25.
            return (ingvCurve.a * d + ingvCurve.b).pow(ingvCurve.gamma)
        }

        // x < d => y = c * x
        return d * ingvCurve.c
    }
}
