/*
 * Reducer that copies the step 2 state with the next button enabled.
 */
package lead

import kotlin.jvm.internal.Lambda

object EnableFlagUpdate : Lambda<LeadStep2State>(1), (LeadStep2State) -> LeadStep2State {
    override fun invoke(state: LeadStep2State) =
        state.copy(isNextButtonEnabled = true)
}
