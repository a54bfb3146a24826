/*
 * Selector that reads the risk warning text from lead step 1 state.
 */
package listeners

import com.bravenor.ui.register.lead.step1.LeadStep1State
import kotlin.jvm.internal.Lambda

object LeadStep1RiskWarningGetter : Lambda<String>(1), Function1<LeadStep1State, String> {
    override fun invoke(state: LeadStep1State): String {
        return state.riskWarning
    }
}
