package app.cybero

import android.view.inputmethod.BaseInputConnection
import com.bravenor.domain.model.ib.CompleteUserIbProgram
import com.bravenor.ui.dashboard.account.adddemoaccount.AddDemoAccountFragment
import com.bravenor.ui.selranex.reports.clients.CybeRoFragment
import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel
import app.account.adddemoaccount.AddDemoAccountAction
import j1.u0_2
import kotlin.jvm.internal.Lambda
import l0.i1_2
import n0.h0_2

/**
 * Tag-dispatched no-argument callback; the order of the branches does not matter because the tags
 * are distinct.
 */
internal class ProgramCompletionAndActionLambda(
    private val tag: Int,
    private val dst0: Any,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = when (tag) {
        4  -> {
            with((dst0 as AddDemoAccountFragment).viewModel) {
                // The account name is passed as the navigation argument; nothing is sent while it
                // is null.
                val currentLeverage = accountName
                if (currentLeverage != null) {
                    sendAction(AddDemoAccountAction.NavigateToDynamicLeverageInfo(currentLeverage))
                }
            }
            Unit
        }
        3  -> {
            i1_2(dst0 as b0.t_2)
        }
        0 -> {
            with((dst0 as CybeRoFragment).viewModel) {
                val currentProgram = selectedProgram
                // Navigation needs both a program and a referral link; if either is missing,
                // nothing happens.
                val link = referralUrl ?: return@with
                if (currentProgram != null) {
                    sendAction(
                        CybeRoAction.NavigateToHowIbWorks(
                            CompleteUserIbProgram(
                                currentProgram,
                                link,
                            ),
                        ),
                    )
                }
            }
            Unit
        }
        1 -> {
            val node = dst0 as androidx.compose.foundation.gestures.l_2
            val density = i1.i_2.a(node, u0_2.f_4) as D1.d_2
            val decaySpec = X.r_2(density)
            val animationSpec = Y.A_2<Float>(decaySpec)
            node.Q.a = animationSpec
            Unit
        }
        2  -> {
            (dst0 as LeadStep4ViewModel).saveUser()
            Unit
        }
        else -> {
            // Creates a new input connection on every call; false means it is not a full editor.
            BaseInputConnection(
                (dst0 as h0_2).a,
                false,
            )
        }
    }
}
