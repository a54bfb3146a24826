/*
 * Selector that reads from lead step 1 state whether the user is a US citizen.
 */
package listeners

import com.bravenor.ui.register.lead.step1.LeadStep1State
import kotlin.jvm.internal.Lambda

object LeadStep1UsCitizenGetter : Lambda<Boolean>(1), Function1<LeadStep1State, Boolean> {
    override fun invoke(state: LeadStep1State): Boolean {
        return state.isUsCitizen
    }
}
