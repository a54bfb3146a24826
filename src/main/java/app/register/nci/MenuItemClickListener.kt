package app.register.nci

import android.os.SystemClock
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.register.nci.LeadStep3Action
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import com.bravenor.ui.register.document.nci.NciDescriptionFragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import kotlin.math.pow

/**
 * One listener class serves several screens; type selects the branch and target must be the
 * matching fragment or activity, or the cast throws ClassCastException.
 */
class MenuItemClickListener(
    val type: Int,
    val target: Any
) : Toolbar.OnMenuItemClickListener,
    R0.k_2,
    y5.g_2.b_2 {

    override fun a(item: MenuItem): Boolean {
        val mainActivity = target as MainActivity

        // Ignore taps that come within 500 ms of the previous one
        val currentTime = SystemClock.elapsedRealtime()
        // Taps closer than 500 ms to the stored time are dropped and reported as unhandled, which
        // guards against double navigation.
        if (currentTime - mainActivity.lastBackPressTime < 500L) {
            return false
        }

        // The time is read again rather than reusing currentTime; either way the next tap is
        // measured from this accepted one.
        mainActivity.lastBackPressTime = SystemClock.elapsedRealtime()
        val navController = mainActivity.navController
        // If the destination is already on the back stack it is popped first, so repeated taps do
        // not stack copies of it.
        if (navController.p(item.itemId, false, false)) {
            navController.c()
        }
        mainActivity.navController.m(item.itemId, null, null)
        return true
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (type) {
            0 -> {
                val nciDescriptionFragment = target as NciDescriptionFragment
                return when (item.itemId) {
                    R.id.navLiveChat -> {
                        val viewModel = nciDescriptionFragment.viewModel.value
                        val user = viewModel.user
                        // With no loaded user the tap is still consumed but nothing happens,
                        // because live chat needs name, email and group.
                        if (user != null) {
                            viewModel.sendAction(
                                NciDescriptionAction.NavigateToLiveChat(user.fullName, user.email, user.groupId)
                            )
                        }
                        true
                    }
                    R.id.navRiskWarning -> {
                        val viewModel = nciDescriptionFragment.viewModel.value
                        viewModel.sendAction(NciDescriptionAction.NavigateToRiskWarning(viewModel.riskWarning))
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
                        // A user without a legal entity gets no risk warning, yet the tap still
                        // counts as handled.
                        val legalEntity = viewModel.user.legalEntity ?: return true
                        val lang = viewModel.searchQuery
                        viewModel.sendAction(LeadStep3Action.NavigateToRiskWarning(legalEntity, lang))
                        true
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Piecewise curve: above the threshold e it is a power function, below it linear. For example
     * a=2, b=1, c=0, e=0.5, d=0.1 gives f(1)=1 and f(0.2)=0.02.
     */
    override fun f(d: Double): Double {
        val ingvCurve = target as R0.v_2

        // x >= e => y = (b * x + c) ^ a
        if (d >= ingvCurve.e) {
            return (ingvCurve.b * d + ingvCurve.c).pow(ingvCurve.a)
        }

        // x < e => y = d * x
        return d * ingvCurve.d
    }
}
