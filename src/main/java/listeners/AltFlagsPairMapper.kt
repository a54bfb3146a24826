/*
 * Pairs a LeadStep1State's last-name validity flag with its too-short flag, in that order.
 */
package listeners

import com.bravenor.ui.register.lead.step1.LeadStep1State

val AltFlagsPairMapper: (LeadStep1State) -> Pair<Boolean, Boolean> = { state ->
    state.isLastNameValid to state.isLastNameTooShort
}
