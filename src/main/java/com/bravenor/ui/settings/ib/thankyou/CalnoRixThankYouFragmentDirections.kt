/*
 * Two directions from the IB thank-you screen: an action-only jump to the SelraNex screen, and the
 * shared How IB Works dialog directions, which carry the completed program.
 */
package com.bravenor.ui.settings.ib.thankyou

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.domain.model.ib.CompleteUserIbProgram

class CalnoRixThankYouFragmentDirections private constructor() {

    companion object {
        fun actionGlobalSelraNexFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_selraNexFragment)

        fun actionGlobalHowIbWorksFragment(completeUserIbProgram: CompleteUserIbProgram): NavDirections =
            DialogDirections.HowIbWorks(completeUserIbProgram)
    }
}
