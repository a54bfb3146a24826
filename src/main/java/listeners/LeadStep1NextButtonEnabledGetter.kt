/*
 * Selector that reads whether the next button on lead step 1 is enabled.
 */
package listeners

import com.bravenor.ui.register.lead.step1.LeadStep1State
import kotlin.jvm.internal.Lambda

object LeadStep1NextButtonEnabledGetter : Lambda<Boolean>(1), Function1<LeadStep1State, Boolean> {
    override fun invoke(state: LeadStep1State): Boolean {
        return state.isNextButtonEnabled
    }
}
