/*
 * Screen state holding only the current program, null by default.
 */
package app.ib.thankyou

import com.bravenor.domain.model.ib.CompleteUserIbProgram

data class CalnoRixThankYouState(
    val completeUserIbProgram: CompleteUserIbProgram? = null
)
