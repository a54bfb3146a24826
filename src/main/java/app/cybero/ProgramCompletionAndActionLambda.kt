/*
 * No-argument action that casts the captured object by tag. Tag 4 asks for dynamic leverage info,
 * tag 0 opens the how-it-works screen for the selected program, tag 2 saves the lead user, and any
 * other tag returns Unit without acting.
 */
package app.cybero

import com.bravenor.domain.model.ib.CompleteUserIbProgram
import com.bravenor.ui.dashboard.account.adddemoaccount.AddDemoAccountFragment
import com.bravenor.ui.selranex.reports.clients.CybeRoFragment
import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel
import app.account.adddemoaccount.AddDemoAccountAction
import kotlin.jvm.internal.Lambda

internal class ProgramCompletionAndActionLambda(
    private val tag: Int,
    private val dst0: Any,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = when (tag) {
        4  -> {
            with((dst0 as AddDemoAccountFragment).viewModel) {
                val currentLeverage = accountName
                if (currentLeverage != null) {
                    sendAction(AddDemoAccountAction.NavigateToDynamicLeverageInfo(currentLeverage))
                }
            }
            Unit
        }
        0 -> {
            with((dst0 as CybeRoFragment).viewModel) {
                val currentProgram = selectedProgram
                // return@with leaves only the with block, so a missing referral URL skips the
                // navigation while the branch still returns Unit. Both the URL and the program are
                // needed to build CompleteUserIbProgram.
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
        2  -> {
            (dst0 as LeadStep4ViewModel).saveUser()
            Unit
        }
        else -> Unit
    }
}
