/*
 * Selector passed to mapState so observers receive only the thank-you state's program.
 */
package app.ib.thankyou

import com.bravenor.domain.model.ib.CompleteUserIbProgram

object IbProgramSelector : Function1<CalnoRixThankYouState, CompleteUserIbProgram?> {
    override fun invoke(state: CalnoRixThankYouState): CompleteUserIbProgram? {
        return state.completeUserIbProgram
    }
}
