/*
 * Selector that reads the user's date of birth, which may be null.
 */
package listeners

import com.bravenor.ui.register.lead.step1.LeadStep1State
import kotlin.jvm.internal.Lambda

object LeadStep1UserDoBGetter : Lambda<String?>(1), Function1<LeadStep1State, String?> {
    override fun invoke(state: LeadStep1State): String? {
        return state.userDoB
    }
}
