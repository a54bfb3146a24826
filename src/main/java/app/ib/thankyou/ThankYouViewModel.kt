/*
 * Starts with empty state; the callbacks read completeUserIbProgram, a mutable field kept apart
 * from state.
 */
package app.ib.thankyou

import app.ui3.BaseViewModel
import com.bravenor.domain.model.ib.CompleteUserIbProgram

class ThankYouViewModel() : BaseViewModel<CalnoRixThankYouState, NavigationAction>(CalnoRixThankYouState(null)) {
    var completeUserIbProgram: CompleteUserIbProgram? = null
}
