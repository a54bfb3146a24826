/*
 * Pairs a LeadStep1State's middle-name validity flag with its too-short flag, in that order.
 */
package listeners

import com.bravenor.ui.register.lead.step1.LeadStep1State

val DefaultFlagsPairMapper: (LeadStep1State) -> Pair<Boolean, Boolean> = { state ->
    state.isMiddleNameValid to state.isMiddleNameTooShort
}
