/*
 * Selector that returns the first-name validity flag first and the too-short flag second, so both
 * can be read together.
 */
package listeners

import com.bravenor.ui.register.lead.step1.LeadStep1State
import kotlin.jvm.internal.Lambda

object LeadStep1BoolPairGetter : Lambda<Pair<Boolean, Boolean>>(1), Function1<LeadStep1State, Pair<Boolean, Boolean>> {
    override fun invoke(state: LeadStep1State): Pair<Boolean, Boolean> {
        return Pair(state.isFirstNameValid, state.isFirstNameTooShort)
    }
}
